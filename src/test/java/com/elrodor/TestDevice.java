package com.elrodor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device the tests run the app on: a torch ("0") and a flash unit, and the main looper.
 */
public final class TestDevice {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Adds camera "0" with a torch and, when hasFlash, the flash unit feature.
     */
    public static void flash(boolean hasFlash) {
        CameraManager cameraManager = context().getSystemService(CameraManager.class);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        try {
            // The torch starts off, so torchOn() can be asked before the app ever switches it.
            cameraManager.setTorchMode("0", false);
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, hasFlash);
    }

    public static boolean torchOn() {
        return shadowOf(context().getSystemService(CameraManager.class)).getTorchMode("0");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
