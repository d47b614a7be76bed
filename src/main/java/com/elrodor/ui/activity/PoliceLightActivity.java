/*
 * Runs a police-light effect. A toggle button starts or stops a FlashTimerTask repeating on a
 * Timer every 250 ms, together with a looping sound from the shared SoundPlayer pool, and each
 * toggle gives a short vibration. FlashHandler handles messages 0 and 1 by swapping the colours of
 * the top and bottom panels and switching the flashlight on or off. The flashing flag records
 * whether the effect runs, and onDestroy cancels the timer, turns the light off and stops the
 * sound.
 */
package com.elrodor.ui.activity;

import android.media.SoundPool;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrodor.R;

import app.helper.Flashlight;
import app.helper.Prefs;
import app.helper.SoundPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;

import base.BaseActivity;
import base.FlashTimerTask;

public class PoliceLightActivity extends BaseActivity
{
    @BindView(R.id.title_back)
    public ImageButton titleBack;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.top_flash_layout)
    public FrameLayout topFlashLayout;
    @BindView(R.id.bottom_flash_layout)
    public FrameLayout bottomFlashLayout;
    @BindView(R.id.police_toggle)
    public ImageButton policeToggle;
    public Vibrator vibrator;
    public Flashlight flasher;
    public int counter = 0;
    public boolean flashing = false;
    public Timer blinkTimer;
    public FlashTimerTask blinkTask;
    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it
     * processes messages on that thread's looper.
     */
    public FlashHandler flashHandler = new FlashHandler();
    public SoundPlayer soundPlayer;
    /**
     * Stream id returned by SoundPool.play, kept so that same stream can be stopped later.
     */
    public int soundStreamId;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427361);
        ButterKnife.bind(this);
        this.vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
        // A stored value that is null or not a number makes parseFloat throw; the catch then
        // leaves the window brightness as it was.
        String brightness = Prefs.getBrightness(this);
        try {
            float f = Float.parseFloat(brightness);
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.screenBrightness = f;
            this.getWindow().setAttributes(layoutParams);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.titleText.setText(this.getResources().getString(2131755169));
        this.flasher = new Flashlight();
        // SoundPlayer.instance is shared; it is created once, by the first caller to find it null,
        // and reused afterwards.
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = new SoundPlayer(this, 0);
        }
        this.soundPlayer = SoundPlayer.instance;
        this.policeToggle.setImageResource(2131558462);
        this.flashing = false;
    }

    @OnClick(value={R.id.title_back, R.id.police_toggle})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id != R.id.police_toggle) {
            if (id != R.id.title_back) return;
            this.finish();
            return;
        }
        ImageView toggleButton;
        int imageRes;
        if (!this.flashing) {
            this.blinkTask = new FlashTimerTask(this);
            this.blinkTimer = new Timer();
            // The first run is immediate, then every 250 ms. A new Timer is made on each start
            // because a cancelled Timer cannot be scheduled again.
            this.blinkTimer.schedule(this.blinkTask, 0L, 250L);
            this.flashing = true;
            Log.d("tag", "number 1");
            // Plays sample 1 at full left and right volume, priority 0, loop -1 (repeat until
            // stopped) and normal rate.
            this.soundStreamId = ((SoundPool) this.soundPlayer.pool).play(1, 1.0f, 1.0f, 0, -1, 1.0f);
            toggleButton = this.policeToggle;
            imageRes = 2131558463;
        } else {
            this.flashing = false;
            if (this.blinkTimer != null) {
                this.blinkTimer.cancel();
            }
            // Cancelling the timer only stops further ticks, so the light is switched off here in
            // case the last message left it on.
            this.flasher.turnOff();
            ((SoundPool) this.soundPlayer.pool).stop(this.soundStreamId);
            toggleButton = this.policeToggle;
            imageRes = 2131558462;
        }
        // Both branches only choose the image; it is set once here, followed by a 50 ms vibration
        // on every toggle.
        toggleButton.setImageResource(imageRes);
        this.vibrator.vibrate(50L);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        this.flashing = false;
        if (this.blinkTimer != null) {
            this.blinkTimer.cancel();
        }
        this.flasher.turnOff();
        if (this.soundPlayer != null) {
            ((SoundPool) this.soundPlayer.pool).stop(this.soundStreamId);
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();
    }

    /**
     * Message 0 gives the top panel one colour and the bottom the other and turns the flash on;
     * message 1 swaps the colours and turns it off; other codes are ignored.
     */
    public final class FlashHandler
    extends Handler
    {
        @Override
        public final void handleMessage(Message message)
        {
            if (message.what == 0) {
                PoliceLightActivity.this.topFlashLayout.setBackgroundColor(PoliceLightActivity.this.getResources().getColor(2131034180));
                PoliceLightActivity.this.bottomFlashLayout.setBackgroundColor(PoliceLightActivity.this.getResources().getColor(2131034179));
                PoliceLightActivity.this.flasher.turnOn(PoliceLightActivity.this);
                return;
            }
            if (message.what != 1) return;
            PoliceLightActivity.this.topFlashLayout.setBackgroundColor(PoliceLightActivity.this.getResources().getColor(2131034179));
            PoliceLightActivity.this.bottomFlashLayout.setBackgroundColor(PoliceLightActivity.this.getResources().getColor(2131034180));
            PoliceLightActivity.this.flasher.turnOff();
        }
    }

}
