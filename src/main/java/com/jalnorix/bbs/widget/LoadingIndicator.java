package com.jalnorix.bbs.widget;

import android.content.Context;

/**
 * Shows and hides the shared {@link LoadingDialog} spinner.
 */
public final class LoadingIndicator {

    private LoadingIndicator() {
    }

    public static void showLoading(Context context, boolean cancelable) {
        LoadingDialog.show(context, cancelable);
    }

    public static void hideLoading() {
        LoadingDialog.dismiss();
    }
}
