/*
 * Lets the user pick one of five screen brightness levels, 10% to 90%, on a CustomRoundSeekBar and
 * applies the choice to this window only. The level is stored through Prefs as a string such as
 * "0.7". onCreate reads it back, applies it, and moves the bar and label to the matching step. The
 * seek bar's touch callback sets the label, the window brightness and the stored value together,
 * then vibrates briefly.
 */
package com.elrodor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrodor.R;

import app.helper.Prefs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodor.view.widget.CustomRoundSeekBar;

import java.util.ArrayList;

import base.BaseActivity;

import listener.SeekTouchListener;

public class ScreenBrightnessActivity extends BaseActivity
{
    @BindView(R.id.title_back)
    public ImageButton titleBack;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.custom_seek_bar)
    public CustomRoundSeekBar customSeekBar;
    @BindView(R.id.bright_text)
    public TextView brightText;
    public Vibrator vibrator;
    /**
     * Labels indexed by seek bar step 0 to 4, filled in onCreate; the touch callback reads its
     * label from here.
     */
    public ArrayList levelLabels = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427363);
        ButterKnife.bind(this);
        this.vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
        this.titleText.setText(this.getResources().getString(2131755042));
        this.levelLabels.add("10%");
        this.levelLabels.add("30%");
        this.levelLabels.add("50%");
        this.levelLabels.add("70%");
        this.levelLabels.add("90%");
        // A null or non-numeric value makes parseFloat throw, so the catch skips both the
        // brightness change and the seek bar setup.
        String brightness = Prefs.getBrightness(this);
        try {
            float f = Float.parseFloat(brightness);
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.screenBrightness = f;
            this.getWindow().setAttributes(layoutParams);
            int level = -1;
            // Only the exact strings the touch callback saves are recognised. A value like "0.50"
            // still sets the window brightness above but leaves level at -1, so the bar and label
            // are not touched.
            switch (brightness) {
                case "0.1":
                    level = 0;
                    break;
                case "0.3":
                    level = 1;
                    break;
                case "0.5":
                    level = 2;
                    break;
                case "0.7":
                    level = 3;
                    break;
                case "0.9":
                    level = 4;
                    break;
                default:
                    break;
            }
            // Example: a stored "0.7" gives level 3, so the label shows "70%" and the bar sits at
            // step 3.
            if (level == 0) {
                this.brightText.setText("10%");
                this.customSeekBar.setProgress(0);
            } else if (level == 1) {
                this.brightText.setText("30%");
                this.customSeekBar.setProgress(1);
            } else if (level == 2) {
                this.brightText.setText("50%");
                this.customSeekBar.setProgress(2);
            } else if (level == 3) {
                this.brightText.setText("70%");
                this.customSeekBar.setProgress(3);
            } else if (level == 4) {
                this.brightText.setText("90%");
                this.customSeekBar.setProgress(4);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.customSeekBar.setResponseOnTouch(new SeekTouchListener(){

            // Called with the chosen step. It maps the step to a stored string, for example 3 to
            // "0.7", applies that to the window, saves it so onCreate restores the same step next
            // time, and vibrates for 50 ms.
            @Override
            public void currentIndex(int index)
            {
                // index must be 0 to 4; get throws for any other value before the switch runs.
                ScreenBrightnessActivity.this.brightText.setText((CharSequence)ScreenBrightnessActivity.this.levelLabels.get(index));
                String brightness;
                // Steps 0 to 4 map to "0.1", "0.3", "0.5", "0.7" and "0.9", the same strings
                // onCreate's switch expects; case 4 comes last, so it needs no break.
                switch (index) {
                    default: {
                        brightness = "0.1";
                        break;
                    }
                    case 3: {
                        brightness = "0.7";
                        break;
                    }
                    case 2: {
                        brightness = "0.5";
                        break;
                    }
                    case 1: {
                        brightness = "0.3";
                        break;
                    }
                    case 0: {
                        brightness = "0.1";
                        break;
                    }
                    case 4: {
                        brightness = "0.9";
                    }
                }
                float f = Float.parseFloat(brightness);
                WindowManager.LayoutParams layoutParams = ScreenBrightnessActivity.this.getWindow().getAttributes();
                layoutParams.screenBrightness = f;
                ScreenBrightnessActivity.this.getWindow().setAttributes(layoutParams);
                // The string, not the parsed float, is stored, which keeps the exact form that
                // onCreate matches.
                Prefs.setBrightness(ScreenBrightnessActivity.this, brightness);
                ScreenBrightnessActivity.this.vibrator.vibrate(50L);
            }

        });
    }

    @OnClick(value={R.id.title_back})
    public void onViewClicked(View view)
    {
        if (view.getId() == R.id.title_back) {
            this.finish();
        }
    }

}
