package com.elrodor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.elrodor.ui.activity.CompassActivity;
import com.elrodor.ui.activity.LevelActivity;
import com.elrodor.view.widget.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {
    private final ShadowSensorManager sensors = shadowOf(TestDevice.context().getSystemService(SensorManager.class));
    private final Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    private void send(Sensor s, float... v) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(v).build());
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Without a needed sensor the tool shows the dialog, whose button dismisses it. */
    private static void assertSensorDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.positive_button).performClick();
        assertFalse(d.isShowing());
    }

    /** The close button finishes, "more apps" opens the given app's market page. */
    private static void assertTitleBar(Activity a, String app) {
        a.findViewById(R.id.txt_more_apps).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + app, i.getDataString());
        a.findViewById(R.id.btn_close).performClick();
        assertTrue(a.isFinishing());
    }

    /** Pitch and roll in whole degrees, the three bubbles follow; dialog without sensors; close and more apps. */
    @Test
    public void level() {
        Robolectric.buildActivity(LevelActivity.class).setup();
        assertSensorDialog();
        sensors.addSensor(accel);
        sensors.addSensor(magnet);
        LevelActivity a = Robolectric.buildActivity(LevelActivity.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        send(magnet, 0, 20, -40);
        send(accel, 3, -4, 5);
        assertEquals("34°", text(a, R.id.tv_pitch));
        assertEquals("30°", text(a, R.id.tv_roll));
        float roll = (float) (Math.atan2(3, 5) / (Math.PI / 2)), pitch = (float) (Math.asin(4 / Math.sqrt(50)) / (Math.PI / 2));
        LevelView round = a.findViewById(R.id.lv_level), row = a.findViewById(R.id.lv_level_row), column = a.findViewById(R.id.lv_level_column);
        assertEquals(roll, round.bubbleX, 1e-4);
        assertEquals(pitch, round.bubbleY, 1e-4);
        assertEquals(roll, row.bubbleX, 1e-4);
        assertEquals(0, row.bubbleY, 0);
        assertEquals(0, column.bubbleX, 0);
        assertEquals(pitch, column.bubbleY, 1e-4);
        assertTitleBar(a, "com.elrodor.level");
    }

    /**
     * Level rule: the first reading shows at once, even flat; a one-degree change moves the bubbles
     * but not the text; two degrees from the shown text update it, also step by step; after a
     * resume the same reading moves the bubbles back from their start.
     */
    @Test
    public void levelTextIgnoresOneDegreeJitter() {
        sensors.addSensor(accel);
        sensors.addSensor(magnet);
        ActivityController<LevelActivity> level = Robolectric.buildActivity(LevelActivity.class).setup();
        LevelActivity a = level.get();
        LevelView column = a.findViewById(R.id.lv_level_column);
        send(magnet, 0, 20, -40);
        send(accel, 0, 0, 9.81f);
        assertEquals("0°", text(a, R.id.tv_pitch));
        assertEquals(0, column.bubbleY, 1e-4);
        send(accel, 3, -4, 5);
        float before = column.bubbleY;
        send(accel, 3, -4.1f, 5);
        assertEquals("34°", text(a, R.id.tv_pitch));
        assertTrue(column.bubbleY > before);
        send(accel, 3, -4.3f, 5);
        assertEquals("36°", text(a, R.id.tv_pitch));
        before = column.bubbleY;
        level.pause().resume();
        send(accel, 3, -4.3f, 5);
        assertEquals(before, column.bubbleY, 1e-4);
    }

    /** Heading as degrees and direction text, the dial turns to it; dialog without a sensor; close and more apps. */
    @Test
    public void compass() {
        sensors.addSensor(accel);
        Robolectric.buildActivity(CompassActivity.class).setup();
        assertSensorDialog();
        sensors.addSensor(magnet);
        CompassActivity a = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Flat, magnetic north to the device's left: facing east. The filter needs a few readings.
        for (int i = 0; i < 8; i++) {
            send(accel, 0, 0, 9.81f);
            send(magnet, -30, 0, -40);
        }
        assertEquals("90° " + a.getString(R.string.dir_east), text(a, R.id.tv_degree));
        // The dial ends turned by -90° about its centre and stays there: its right edge is on top.
        Animation turn = a.findViewById(R.id.iv_dial).getAnimation();
        Transformation t = new Transformation();
        turn.initialize(100, 100, 100, 100);
        turn.setStartTime(0);
        turn.getTransformation(1000, t);
        float[] p = {100, 50};
        t.getMatrix().mapPoints(p);
        assertArrayEquals(new float[] {50, 0}, p, 1e-3f);
        assertTrue(turn.getFillAfter());
        assertTitleBar(a, "com.orangestudio.compass");
    }
}
