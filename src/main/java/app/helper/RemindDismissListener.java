/*
 * Handles the reminder dialog's confirm button. With a callback set, it stores the dialog's
 * checked flag under "not_remind" and dismisses the dialog; with none, the click does nothing.
 */
package app.helper;

import android.view.View;

import ui.TipListener;

/**
 * A simple listener for custom dialogs.
 */
public final class RemindDismissListener implements View.OnClickListener {

    public final ReminderDialog dialog;

    public RemindDismissListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReminderDialog.ReminderCallback callback = dialog.listener;
        if (callback != null) {
            // The callback must be a TipListener, or the cast throws ClassCastException.
            TipListener tipListener = (TipListener) callback;
            Prefs.putBoolean(tipListener.fragment.requireActivity(), "not_remind", tipListener.dialog.checked);
            tipListener.dialog.dismiss();
        }
    }
}
