package dialog;

import android.content.DialogInterface;

/**
 * Button actions shared by alert dialogs.
 */
public final class DialogActions {

    /**
     * Cancels the alert whose button was pressed.
     */
    public static final DialogInterface.OnClickListener CANCEL = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };
}
