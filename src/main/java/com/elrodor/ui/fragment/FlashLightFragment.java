/*
 * Runs a flashlight screen with an on/off toggle, an indicator image and live battery level and
 * temperature readouts. onCreateView binds the views and reads the "show_policy_dialog_for_once"
 * preference, which defaults to true. If it is true, the policy dialog is shown with tappable
 * terms and privacy links. If it is false, turnOnFlash runs and a rating dialog is shown. Battery
 * readouts come from a receiver registered in onResume and removed in onPause. The static flashOn
 * flag and the flashSupported field, both set in turnOnFlash, drive the toggle, and onDestroy
 * turns the light off.
 */
package com.elrodor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodor.ui.activity.PrivacyPolicyActivity;
import com.elrodor.ui.activity.TermsActivity;

import dialog.FeedbackDialog;
import dialog.MarketRatingListener;
import dialog.PolicyDialog;

import base.BaseFragment;
import ui.TipListener;

import app.helper.Flashlight;
import app.helper.ReminderDialog;
import app.helper.Prefs;

public class FlashLightFragment extends BaseFragment {

    /**
     * Static, so every instance of this fragment shares it and it outlives a recreated fragment.
     * It starts true to match the state turnOnFlash sets.
     */
    public static boolean flashOn = true;

    @BindView(2131230956)
    public ImageView flashIndicate;
    /**
     * A new controller is created on each turnOnFlash call. It stays null if that method never
     * ran, which is why onDestroy checks it.
     */
    public Flashlight flashController;
    @BindView(2131231017)
    public ImageButton lightToggle;
    @BindView(2131230824)
    public TextView batteryLevel;
    @BindView(2131231213)
    public TextView tempLevel;
    public Vibrator vibrator;
    /**
     * registerForActivityResult must be called before the fragment is created, so it is done in a
     * field initializer. The result goes to PermissionCallback.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionCallback()
    );

    /**
     * Stays false until turnOnFlash has run, and while false the toggle ignores clicks.
     */
    public boolean flashSupported = false;

    /**
     * Maps each battery broadcast to one of four icon tiers for the charge level and four for the
     * temperature, then writes both readouts.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // Integer math truncates: level 45 of scale 100 gives 45, while level 2 of scale 3
                // gives 66 and so falls below the top tier. A missing level extra gives 0%.
                final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Tiers are 67 and up, 34 to 66, 20 to 33, and below 20.
                if (level >= 67) {
                    Drawable topIcon = getResources().getDrawable(2131558401);
                    batteryLevel.setCompoundDrawablesWithIntrinsicBounds(null, topIcon, null, null);
                } else if (level >= 34) {
                    Drawable topIcon = getResources().getDrawable(2131558404);
                    batteryLevel.setCompoundDrawablesWithIntrinsicBounds(null, topIcon, null, null);
                } else if (level >= 20) {
                    Drawable topIcon = getResources().getDrawable(2131558402);
                    batteryLevel.setCompoundDrawablesWithIntrinsicBounds(null, topIcon, null, null);
                } else {
                    Drawable topIcon = getResources().getDrawable(2131558403);
                    batteryLevel.setCompoundDrawablesWithIntrinsicBounds(null, topIcon, null, null);
                }
                batteryLevel.setTextColor(getResources().getColor(2131034166));
                batteryLevel.setText(String.format("%s%s", level, "%"));
                // Battery temperature is reported in tenths of a degree Celsius.
                final int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10;
                // Tiers are 91 and up, 61 to 90, 31 to 60, and below 31 °C. For example, 315
                // tenths becomes 31 and takes the third tier. A missing extra gives -1 / 10 = 0,
                // the lowest tier, shown as 0℃.
                if (temperature >= 91) {
                    Drawable topIcon = getResources().getDrawable(2131558473);
                    tempLevel.setCompoundDrawablesWithIntrinsicBounds(null, topIcon, null, null);
                } else if (temperature >= 61) {
                    Drawable topIcon = getResources().getDrawable(2131558476);
                    tempLevel.setCompoundDrawablesWithIntrinsicBounds(null, topIcon, null, null);
                } else if (temperature >= 31) {
                    Drawable topIcon = getResources().getDrawable(2131558474);
                    tempLevel.setCompoundDrawablesWithIntrinsicBounds(null, topIcon, null, null);
                } else {
                    Drawable topIcon = getResources().getDrawable(2131558475);
                    tempLevel.setCompoundDrawablesWithIntrinsicBounds(null, topIcon, null, null);
                }
                tempLevel.setTextColor(getResources().getColor(2131034166));
                tempLevel.setText(String.format("%s%s", temperature, "℃"));
            }
        }
    };

    /**
     * Sets the flag and the toggle image before any flash call, lights the flash through a fresh
     * controller, vibrates for 50 ms and only then checks for flash hardware. If there is none and
     * "not_remind" is unset, it shows a ReminderDialog whose listener holds this fragment.
     */
    public final void turnOnFlash() {
        flashOn = true;
        lightToggle.setImageResource(2131558448);
        this.flashController = new Flashlight();
        flashController.turnOn(requireActivity());
        this.vibrator.vibrate(50);
        // Recomputed on every call, and this value alone decides whether onViewClicked acts.
        this.flashSupported = flashController.hasFlash(requireActivity());

        if (!flashSupported) {
            // "not_remind" defaults to false, so the reminder appears until something stores true
            // under that key.
            if (!Prefs.getBoolean(requireActivity(), "not_remind", false)) {
                ReminderDialog reminderDialog = new ReminderDialog(requireActivity());
                reminderDialog.listener = new TipListener(this,reminderDialog);
                reminderDialog.show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131427392, container, false);
        ButterKnife.bind(this, view);
        // Must be set before turnOnFlash below, because that method vibrates.
        this.vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // On a first run the preference is unset and its default of true skips this block, so the
        // next block shows the policy text instead.
        if (!Prefs.getBoolean(requireActivity(), "show_policy_dialog_for_once", true)) {
            turnOnFlash();
            FeedbackDialog.DialogBuilder dialogBuilder = new FeedbackDialog.DialogBuilder(requireActivity());
            dialogBuilder.session = 1;
            dialogBuilder.threshold = 5.0f;
            dialogBuilder.accentColor = 2131034351;
            dialogBuilder.minLaunches = 3;
            dialogBuilder.starCount = 5;
            dialogBuilder.minRating = 1;
            dialogBuilder.cancelable = false;
            dialogBuilder.title = getResources().getString(2131755150);
            dialogBuilder.message = getResources().getString(2131755058);
            dialogBuilder.listener = new MarketRatingListener(this, 2);
            dialogBuilder.build().show();
        }

        if (Prefs.getBoolean(requireActivity(), "show_policy_dialog_for_once", true)) {
            // Any exception from building the policy dialog is caught and printed, so the inflated
            // view is still returned.
            try {
                showPolicyText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when turnOnFlash never ran, for example while the policy dialog was up.
        if (this.flashController != null) {
            this.flashController.turnOff();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay symmetric.
        requireActivity().unregisterReceiver(this.batteryReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the latest battery
        // state as soon as it is registered and the readouts fill in on resume.
        requireActivity().registerReceiver(this.batteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Bound by the generated binding class. Each click flips the light and vibrates only when
     * flashSupported is true.
     */
    @OnClick({2131231017})
    public void onViewClicked() {
        if (flashSupported) {
            // Flips the shared static flag, then brings the flash, the toggle image and the
            // indicator image in line with it.
            flashOn = !flashOn;
            if (flashOn) {
                flashController.turnOn(requireActivity());
                lightToggle.setImageResource(2131558448);
                flashIndicate.setImageResource(2131558423);
            } else {
                flashController.turnOff();
                lightToggle.setImageResource(2131558447);
                flashIndicate.setImageResource(2131558422);
            }
            this.vibrator.vibrate(50);
        }
    }


    /**
     * Builds the dialog message as spanned text. The whole text gets one color and size, the first
     * 《…》 pair links to TermsActivity and the last pair links to PrivacyPolicyActivity. Each link
     * range is also recolored and underlined.
     */
    public final void showPolicyText() {
        PolicyDialog policyDialog = new PolicyDialog(requireActivity());
        policyDialog.callback = new PolicyDialog.PolicyDialogCallback() {

        };
        TextView textView = policyDialog.messageView;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(2131755064));
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(requireActivity(), TermsActivity.class));
            }
        };
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(requireActivity(), PrivacyPolicyActivity.class));
            }
        };
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(2131034187)), 0, spannableStringBuilder.toString().length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(((int) getResources().getDimension(2131100437)))
                , 0, spannableStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The +1 makes the end exclusive while still including the closing bracket: in "Read 《A》",
        // termsStart = 5 and termsEnd = 8. If the text holds only one pair, lastIndexOf finds the
        // same range and both links cover it.
        int termsStart = spannableStringBuilder.toString().indexOf("《");
        // If the text has no 《 or 》, a start of -1 and an end of 0 make setSpan throw
        // IndexOutOfBoundsException, which the try in onCreateView catches.
        int termsEnd = spannableStringBuilder.toString().indexOf("》") + 1;
        spannableStringBuilder.setSpan(termsSpan, termsStart, termsEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(2131034175))
                , termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), termsStart, termsEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int policyStart = spannableStringBuilder.toString().lastIndexOf("《");
        int policyEnd = spannableStringBuilder.toString().lastIndexOf("》") + 1;
        spannableStringBuilder.setSpan(policySpan, policyStart, policyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(2131034175))
                , policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), policyStart, policyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan taps are only delivered when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
        // Back presses and outside touches cannot dismiss the dialog.
        policyDialog.setCancelable(false);
        policyDialog.show();
    }
}
