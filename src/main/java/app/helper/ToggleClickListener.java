/*
 * Flips the reminder dialog's checked flag on each tap of its toggle text and swaps the left
 * drawable to match. It does nothing until a callback is set.
 */
package app.helper;

import android.view.View;
import android.widget.TextView;

import com.elrodor.R;

import ui.TipListener;

public final class ToggleClickListener implements View.OnClickListener {

    public final ReminderDialog dialog;

    public ToggleClickListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReminderDialog.ReminderCallback callback = dialog.listener;
        if (callback != null) {
            // State is read and written through tipListener.dialog, not the dialog field. The
            // callback must therefore be a TipListener whose dialog is the one to update.
            TipListener tipListener = (TipListener) callback;
            ReminderDialog reminderDialog = tipListener.dialog;
            TextView toggleText = reminderDialog.toggleText;
            if (!reminderDialog.checked) {
                toggleText.setCompoundDrawablesWithIntrinsicBounds(tipListener.fragment.getResources().getDrawable(R.drawable.ic_enable), null, null, null);
                tipListener.dialog.checked = true;
            } else {
                toggleText.setCompoundDrawablesWithIntrinsicBounds(tipListener.fragment.getResources().getDrawable(R.drawable.ic_disable), null, null, null);
                tipListener.dialog.checked = false;
            }
        }
    }
}
