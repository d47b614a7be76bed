package com.elrodor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowCameraCharacteristics;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device the tests run the app on: a torch ("0") and a flash unit, and the main looper.
 */
public final class TestDevice {

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Adds camera "0" with a torch and, when hasFlash, the flash unit feature.
     */
    public static void flash(boolean hasFlash) {
        shadowOf(context().getSystemService(CameraManager.class))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, hasFlash);
    }

    public static boolean torchOn() {
        return shadowOf(context().getSystemService(CameraManager.class)).getTorchMode("0");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
