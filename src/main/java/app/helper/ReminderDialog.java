/*
 * Builds the reminder dialog from dialog_remind_view and blocks dismissal by outside taps. It
 * wires the confirm button and toggle text to two click listeners, which act only once listener is
 * set.
 */
package app.helper;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.elrodor.R;

/**
 * Simple reminder dialog for important information.
 */
public final class ReminderDialog extends Dialog {

    public Button confirmButton;
    public TextView toggleText;
    public ReminderCallback listener;
    /**
     * Flipped by the toggle text and saved as "not_remind" on confirm.
     */
    public boolean checked = false;

    public interface ReminderCallback {
    }

    public ReminderDialog(Context context) {
        super(context, R.style.AlertDialog);
        setContentView(R.layout.dialog_remind_view);
        setCanceledOnTouchOutside(false);

        this.confirmButton = findViewById(R.id.positive_button);
        this.toggleText = findViewById(R.id.toggle_text);

        confirmButton.setOnClickListener(new RemindDismissListener(this));
        toggleText.setOnClickListener(new ToggleClickListener(this));
    }
}
