package com.jalnorix.lib.widget;

import android.view.View;

/**
 * The alert dialog's confirm button: tells the listener, then closes the dialog.
 */
class ConfirmClickListener implements View.OnClickListener {
    final MyAlertDialog dialog;
    final DialogButtonListener listener;

    ConfirmClickListener(MyAlertDialog dialog, DialogButtonListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick();
        dialog.dismiss();
    }
}
