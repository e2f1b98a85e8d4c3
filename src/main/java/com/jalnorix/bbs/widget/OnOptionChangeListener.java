package com.jalnorix.bbs.widget;

import android.view.View;

/**
 * Told which option of a {@link MyOptionTab} was tapped.
 */
public interface OnOptionChangeListener {
    void onOptionChanged(View v, boolean isLeft);
}
