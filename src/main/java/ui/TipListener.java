package ui;

import com.elrodor.ui.fragment.FlashLightFragment;

import app.helper.ReminderDialog;

/**
 * The reminder dialog's callback. Its click listeners read the fragment and the dialog from here.
 */
public final class TipListener implements ReminderDialog.ReminderCallback {

    public final FlashLightFragment fragment;
    public final ReminderDialog dialog;

    public TipListener(FlashLightFragment fragment, ReminderDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
