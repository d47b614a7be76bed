/*
 * Logs under the tag "FLASH" whether the permission request from FlashLightFragment's launcher was
 * granted or denied.
 */
package com.elrodor.ui.fragment;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

public final class PermissionCallback implements ActivityResultCallback<Boolean> {


    @Override
    public void onActivityResult(Boolean result) {
        Log.e("FLASH", result ? "onActivityResult: PERMISSION GRANTED" : "onActivityResult: " +
                "PERMISSION DENIED");
    }
}
