package com.jalnorix.lib.widget;

/**
 * The alert dialog's cancel button: like confirm, it tells the listener, then closes the dialog.
 */
class CancelClickListener extends ConfirmClickListener {

    CancelClickListener(MyAlertDialog dialog, DialogButtonListener listener) {
        super(dialog, listener);
    }
}
