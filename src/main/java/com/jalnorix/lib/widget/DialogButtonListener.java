package com.jalnorix.lib.widget;

/**
 * Told when a MyAlertDialog button is pressed, before the dialog closes.
 */
public interface DialogButtonListener {
    void onClick();
}
