/*
 * Shows a dialog from the dialog_yes_no_view layout that a tap outside does not dismiss. A tap on
 * its positive button calls the public listener's onAction, and does nothing while listener is
 * null.
 */
package app.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.elrodor.R;

public final class ActionDialog extends Dialog {

    public ActionListener listener;

    public interface ActionListener {
        void onAction();
    }

    public ActionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_yes_no_view);
        setCanceledOnTouchOutside(false);

        final Button confirmButton = findViewById(R.id.positive_button);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View v) {
                if (listener != null) {
                    listener.onAction();
                }
            }
        });
    }
}
