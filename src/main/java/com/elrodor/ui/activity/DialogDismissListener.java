/*
 * Dismisses the ActionDialog given to its constructor when onAction is called.
 */
package com.elrodor.ui.activity;

import app.helper.ActionDialog;

public final class DialogDismissListener implements ActionDialog.ActionListener {
    private final ActionDialog dialog;

    public DialogDismissListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}
