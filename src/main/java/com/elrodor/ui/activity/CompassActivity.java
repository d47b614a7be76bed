/*
 * Shows a compass whose dial image turns against the device heading. A sensor listener smooths
 * accelerometer and magnetometer readings, derives the azimuth in degrees from both, writes a
 * direction text and animates the dial from the previous heading to the new one. onCreate binds
 * the views, picks the dial image by locale and labels the more-apps link by whether a fixed
 * package is installed. onResume registers the listener for both sensors, first showing a
 * dismissable dialog if either is missing, and onPause unregisters it. Clicks either finish the
 * screen or open that package or its market page.
 */
package com.elrodor.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrodor.R;
import com.elrodor.view.widget.CompassView;

import base.BaseActivity;

import app.helper.ActionDialog;
import app.helper.DirectionUtils;
import app.helper.PackageChecker;

public class CompassActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Heading the dial was last rotated to; it is the start angle of the next animation and begins
     * at 0.
     */
    public float lastAzimuth;
    /**
     * Latest heading in degrees, kept from 0 up to but not including 360.
     */
    public float azimuth;
    public SensorManager sensorManager;
    /**
     * Smoothed sensor vectors; both start at zero and only approach the real readings as events
     * arrive.
     */
    public float[] magnetometerValues = new float[3];
    public float[] accelerometerValues = new float[3];
    /**
     * Receives the inclination matrix that getRotationMatrix writes on each event.
     */
    public float[] inclinationMatrix = new float[9];
    public TextView degreeText;
    public CompassView compassView;
    public TextView moreAppsView;
    public TextView titleView;
    public ImageButton closeButton;
    public ImageView dialView;

    /**
     * Handles both sensors in one callback: each event updates one smoothed vector and then
     * recomputes the heading from both.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            synchronized (this) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Exponential smoothing: each event keeps 97% of the old value and adds 3% of
                    // the new one, so a jump from 0 to 9.8 first moves the value only to 0.294 and
                    // the dial lags behind fast turns.
                    final float alpha = 0.97f;
                    accelerometerValues[0] = alpha * accelerometerValues[0] + (1 - alpha) * event.values[0];
                    accelerometerValues[1] = alpha * accelerometerValues[1] + (1 - alpha) * event.values[1];
                    accelerometerValues[2] = alpha * accelerometerValues[2] + (1 - alpha) * event.values[2];
                }

                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    final float alpha = 0.97f;
                    magnetometerValues[0] = alpha * magnetometerValues[0] + (1 - alpha) * event.values[0];
                    magnetometerValues[1] = alpha * magnetometerValues[1] + (1 - alpha) * event.values[1];
                    magnetometerValues[2] = alpha * magnetometerValues[2] + (1 - alpha) * event.values[2];
                }
                // Runs for either sensor's event, pairing the new vector with whatever the other
                // array last held. While the smoothed accelerometer vector is still near zero it
                // resembles free fall, so getRotationMatrix can return false and the heading is
                // left unchanged.
                float rotationMatrix[] = new float[9];
                if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerValues, magnetometerValues)) {
                    // orientation contains azimuth, pitch and roll
                    float orientation[] = new float[3];
                    SensorManager.getOrientation(rotationMatrix, orientation);
                    // orientation[0] is the azimuth in radians from -pi to pi, so this gives -180
                    // to 180 degrees.
                    azimuth = (float) Math.toDegrees(orientation[0]);
                    // Maps into 0 to 360: -90 becomes 630 % 360 = 270, and 45 becomes 765 % 360 =
                    // 45.
                    azimuth = (azimuth + 720) % 360;
                    degreeText.setText(DirectionUtils.getDirectionText(azimuth, CompassActivity.this));
                    if (sensorListener != null) {
                        // Angles are negated so the dial turns opposite to the heading; at a
                        // heading of 30 the dial ends at -30 degrees. The pivot is the view's
                        // center, 0.5 of its own width and height.
                        Animation rotateAnimation = new RotateAnimation(-lastAzimuth, -azimuth,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setAnimationListener(new NoOpAnimationListener());
                        // Stored before the animation starts, so the next event animates from this
                        // target rather than from the dial's angle partway through an animation.
                        lastAzimuth = azimuth;
                        rotateAnimation.setDuration(300);
                        rotateAnimation.setRepeatCount(0);
                        // Keeps the dial at the end angle after the 300 ms animation; without it
                        // the view would snap back to its unrotated image.
                        rotateAnimation.setFillAfter(true);
                        dialView.startAnimation(rotateAnimation);
                    }
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);

        degreeText = findViewById(R.id.tv_degree);
        compassView = findViewById(R.id.compass_view);
        moreAppsView = findViewById(R.id.txt_more_apps);
        titleView = findViewById(R.id.tv_bar_title);
        closeButton = findViewById(R.id.btn_close);
        dialView = findViewById(R.id.iv_dial);
        titleView.setText(getResources().getString(R.string.tool_compass));
        closeButton.setOnClickListener(this);
        // The label is chosen once here; onClick repeats the check so its action matches the state
        // at click time.
        boolean isInstalled = PackageChecker.isPackageInstalled(this, "com.orangestudio.compass");
        moreAppsView.setText(isInstalled ? getResources().getString(R.string.title_other_apps) : getResources().getString(R.string.my_apps));
        moreAppsView.setOnClickListener(this);

        // Chooses between the two dial backgrounds; the arrow image set below is the same for
        // both.
        boolean isChinese = DirectionUtils.isChinaLocale();
        compassView.setImageResource(R.mipmap.ic_compass_arrow);
        // Hands the arrow drawable to the view and sizes it to the view's current width and height
        // before asking for a redraw.
        compassView.compassDrawable = compassView.getDrawable();
        compassView.compassDrawable.setBounds(0, 0, compassView.getWidth(), compassView.getHeight());
        compassView.invalidate();

        dialView.setBackgroundResource(isChinese ? R.mipmap.ic_compass_dial_cn : R.mipmap.ic_compass_dial);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Looked up on every resume; onPause depends on this field being set.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        final Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Either sensor missing shows a dialog whose only action dismisses it; the registration
        // calls below still run for both sensors.
        if (magnetometer == null || accelerometer == null) {
            final ActionDialog dialog = new ActionDialog(this);
            dialog.listener = new DialogDismissListener(dialog);
            dialog.show();
        }
        // Both sensors feed the same listener at the game rate; the listener tells them apart by
        // sensor type.
        sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Null only if onResume has never run; one call unregisters the listener from every
        // sensor.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.txt_more_apps:
                // Checked again because the package can be installed or removed after onCreate set
                // the label.
                final boolean isInstalled = PackageChecker.isPackageInstalled(CompassActivity.this, "com.orangestudio.compass");
                if (isInstalled) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.orangestudio.compass"));
                } else {
                    DirectionUtils.openMarket(this, "com.orangestudio.compass");
                }
                break;
            default:
                break;
        }
    }
}
