package com.elrodor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrodor.R;

import app.helper.Flashlight;

import base.BaseActivity;

/**
 * Signals SOS on the torch, over and over, until stopped or left. Timing is the Morse screen's:
 * 200 ms units, dot 1, dash 3, gap in a letter 1, between letters 3, after the word 7.
 */
public class SosActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Units of each step of · · · — — — · · · and the word gap; even steps light, odd steps dark.
     */
    public static final int[] SOS_UNITS = {1, 1, 1, 1, 1, 3, 3, 1, 3, 1, 3, 3, 1, 1, 1, 1, 1, 7};
    public static final long UNIT_MS = 200L;

    public TextView titleText;
    public Button sosToggle;
    public Flashlight flasher;
    public boolean signalling = false;
    public int step = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Lights or darkens the torch for the current step, then schedules the next one.
     */
    public final Runnable signalStep = new Runnable() {
        @Override
        public void run() {
            if (step % 2 == 0) {
                flasher.turnOn(SosActivity.this);
            } else {
                flasher.turnOff();
            }
            handler.postDelayed(this, SOS_UNITS[step] * UNIT_MS);
            step = (step + 1) % SOS_UNITS.length;
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        titleText = findViewById(R.id.title_text);
        sosToggle = findViewById(R.id.sos_toggle);
        titleText.setText(getResources().getString(R.string.title_sos));
        ((ImageButton) findViewById(R.id.title_back)).setOnClickListener(this);
        sosToggle.setOnClickListener(this);
        flasher = new Flashlight();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (signalling) {
            stopSignal();
        } else {
            signalling = true;
            step = 0;
            sosToggle.setText(getResources().getString(R.string.sos_stop));
            signalStep.run();
        }
    }

    public final void stopSignal() {
        signalling = false;
        handler.removeCallbacks(signalStep);
        flasher.turnOff();
        sosToggle.setText(getResources().getString(R.string.sos_start));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopSignal();
    }
}
