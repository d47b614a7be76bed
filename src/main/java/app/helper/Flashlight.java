/*
 * Switches the device torch on and off. On API 23 and later it uses CameraManager torch mode, and
 * before that it opens a legacy Camera in torch flash mode. turnOn checks for a flash unit and
 * picks the path. turnOff uses the same API-level test and undoes the change through the
 * cameraManager or camera field, so it must be called on the same instance that turned the torch
 * on.
 */
package app.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.elrodor.R;

public final class Flashlight {
    public CameraManager cameraManager;
    public Camera camera;

    static {
        try {
            // Loads the legacy Camera class when Flashlight is initialised; a failure is rethrown
            // as RuntimeException, which fails class initialisation.
            Class.forName("android.hardware.Camera");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Flashlight() {
        final Handler flashHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        turnOff();
                        break;
                    case 1:
                        hasFlash(null);
                        break;
                }
            }
        };
    }

    /**
     * context must be non-null; the result is the PackageManager answer for the camera flash
     * feature.
     */
    public final boolean hasFlash(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public final boolean supportsTorchApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public final void turnOnLegacy() {
        try {
            // Releases a camera left open by an earlier call so only one is held.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            camera = Camera.open();
            camera.startPreview();
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void turnOn(Context context) {
        if (hasFlash(context)) {
            if (supportsTorchApi()) {
                turnOnCamera2(context);
            } else {
                turnOnLegacy();
            }

        } else {
            // Without a flash unit only a short toast is shown.
            Toast.makeText(context, context.getString(R.string.msg_no_flash_light_unit), Toast.LENGTH_SHORT).show();
        }
    }

    public final void turnOff() {
        if (supportsTorchApi()) {
            try {
                if (cameraManager != null) {
                    cameraManager.setTorchMode("0", false);
                    // Clearing the manager makes a repeated turnOff a no-op; errors from
                    // setTorchMode are ignored.
                    cameraManager = null;
                }
            } catch (Exception ignored) {

            }
        } else {
            Log.e("##", "lightsOff22 1");
            if (camera != null) {
                Log.e("##", "lightsOff22 2");
                Camera.Parameters params = camera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(params);
                // After the flash is switched off, preview is stopped and the camera released so
                // it can be opened again.
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
            Log.e("##", "lightsOff22 3");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void turnOnCamera2(Context context) {
        try {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // The torch is set on camera id "0", the same id turnOff uses. The manager is stored
            // before this call, so turnOff can reach it even if this call throws.
            cameraManager.setTorchMode("0", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
