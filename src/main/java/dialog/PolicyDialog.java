package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrodor.R;

import app.helper.Prefs;

/**
 * The first-run policy dialog. Agreeing stores "show_policy_dialog_for_once" as false and opens
 * the screen again, so the flashlight page starts as it does on every later run.
 */
public final class PolicyDialog extends Dialog {

    /**
     * Holds no methods; the caller only sets it.
     */
    public interface PolicyDialogCallback {
    }

    public PolicyDialogCallback callback;
    public final TextView messageView;

    public PolicyDialog(Context context) {
        super(context, R.style.AlertDialog);
        setOwnerActivity((Activity) context);
        setContentView(R.layout.dialog_policy);
        messageView = findViewById(R.id.policy_message);
        findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Prefs.putBoolean(getContext(), "show_policy_dialog_for_once", false);
                dismiss();
                getOwnerActivity().recreate();
            }
        });
    }
}
