/*
 * Shows a bubble level that reads pitch and roll from the accelerometer and magnetometer. Each
 * sensor event replaces one raw vector with a copy, rebuilds the rotation matrix and orientation
 * from both, then updates two degree texts and three level views, each only when its own change
 * threshold is passed. onResume registers the activity itself for both sensors at the normal rate
 * and moves the views to a start angle, or shows a dismissable dialog if a sensor is missing;
 * onPause and onStop unregister it. Close and more-apps clicks go to separate listener objects
 * given this activity.
 */
package com.elrodor.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrodor.R;
import com.elrodor.view.widget.LevelHorizontalView;
import com.elrodor.view.widget.LevelVerticalView;
import com.elrodor.view.widget.LevelView;

import base.BaseActivity;

import app.helper.ActionDialog;
import app.helper.PackageChecker;

public class LevelActivity extends BaseActivity implements SensorEventListener {

    public SensorManager sensorManager;
    public LevelView levelView;
    public LevelHorizontalView horizontalLevelView;
    public LevelVerticalView verticalLevelView;
    public TextView pitchText;
    public TextView rollText;
    public TextView titleView;
    public TextView moreAppsView;
    public ImageButton closeButton;

    /**
     * Latest raw vectors, replaced whole by copies on each event; the magnetometer still feeds the
     * rotation matrix that pitch and roll come from.
     */
    public float[] accelerometerValues = new float[3];
    public float[] magnetometerValues = new float[3];
    /**
     * Output buffers reused by getRotationMatrix and getOrientation, so events allocate nothing
     * for them.
     */
    public float[] rotationMatrix = new float[9];
    public float[] orientation = new float[3];
    public Sensor accelerometer;
    public Sensor magnetometer;
    /**
     * Whole-degree roll and pitch from the previous event; the level views' thresholds compare
     * with these.
     */
    public int lastRoll;
    public int lastPitch;
    /**
     * The whole degrees that the texts show. 360 is no reading, so the first one is always shown.
     */
    public int shownRoll = 360;
    public int shownPitch = 360;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        levelView = findViewById(R.id.lv_level);
        horizontalLevelView = findViewById(R.id.lv_level_row);
        verticalLevelView = findViewById(R.id.lv_level_column);
        pitchText = findViewById(R.id.tv_pitch);
        rollText = findViewById(R.id.tv_roll);
        titleView = findViewById(R.id.tv_bar_title);
        moreAppsView = findViewById(R.id.txt_more_apps);
        closeButton = findViewById(R.id.btn_close);

        // The label depends on whether the package named by MoreAppsClickListener.LEVEL_APP is
        // installed.
        final boolean isInstalled = PackageChecker.isPackageInstalled(this, MoreAppsClickListener.LEVEL_APP);
        moreAppsView.setText(isInstalled ? getResources().getString(R.string.title_other_apps_level) : getResources().getString(R.string.my_apps_level));
        closeButton.setOnClickListener(new CloseClickListener(this));
        moreAppsView.setOnClickListener(new MoreAppsClickListener(this));

        titleView.setText(getResources().getString(R.string.title_level));
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Copied because the framework may reuse the event and its values array after this
                // callback returns.
                accelerometerValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magnetometerValues = event.values.clone();
                break;
        }
        // Before both sensors have reported once, one of the arrays still holds its initial zeros.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // getOrientation gives pitch at index 1 and roll at index 2, both in radians.
        final float roll = orientation[2];
        final float pitch = orientation[1];
        // Roll is negated for every output below. The int cast truncates toward zero: a roll of
        // -0.5 rad becomes 28.6 degrees and shows as 28.
        int rollDegree = (int) Math.toDegrees(-roll);
        int pitchDegree = (int) Math.toDegrees(pitch);
        // The text changes only when the whole-degree value differs from the shown one by 2 or
        // more. This keeps the number from flickering by one degree.
        if (shownRoll - rollDegree > 1 || shownRoll - rollDegree < -1) {
            rollText.setText(rollDegree + "°");
            shownRoll = rollDegree;
        }
        if (shownPitch - pitchDegree > 1 || shownPitch - pitchDegree < -1) {
            pitchText.setText(pitchDegree + "°");
            shownPitch = pitchDegree;
        }
        // Both sides are ints, so passing 0.6 means a change of at least one whole degree; the
        // views still receive the unrounded radians.
        if (lastRoll - rollDegree > 0.6 || lastRoll - rollDegree < -0.6) {
            horizontalLevelView.setAngle(-roll);
        }
        if (lastPitch - pitchDegree > 0.6 || lastPitch - pitchDegree < -0.6) {
            verticalLevelView.setAngle(pitch);
        }
        // The combined view moves when either axis has changed by a degree or more.
        if (lastRoll - rollDegree > 0.6 || lastRoll - rollDegree < -0.6 || lastPitch - pitchDegree > 0.6 || lastPitch - pitchDegree < -0.6) {
            levelView.setAngles(-roll, pitch);
        }
        // Updated on every event, so the views' thresholds compare with the preceding reading.
        lastRoll = rollDegree;
        lastPitch = pitchDegree;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The sensors are looked up again on each resume; onPause and onStop use the sensorManager
        // set here.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Without both sensors nothing is registered and the views keep their previous angles.
        if (accelerometer == null || magnetometer == null) {
            final ActionDialog dialog = new ActionDialog(this);
            dialog.listener = new DialogDismissListener(dialog);
            dialog.show();
        } else {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
            // -1 radian is about -57.3 degrees, which the int cast below turns into -57 for both
            // last readings.
            horizontalLevelView.setAngle(-1);
            verticalLevelView.setAngle(-1);
            levelView.setAngles(-1, -1);
            // The last readings now match the views at -1 radian, so the next one moves them.
            lastRoll = lastPitch = (int) Math.toDegrees(-1);
        }
    }

    @Override
    public final void onPause() {
        // Unregisters before the superclass call; this also runs when nothing was registered
        // because a sensor was missing.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public final void onStop() {
        // Unregisters again on the stop path with the same listener.
        sensorManager.unregisterListener(this);
        super.onStop();
    }

}
