package com.jalnorix.bbs.widget;

import android.content.Context;

/**
 * Shows and hides the shared {@link LoadingDialog} spinner.
 */
public final class LoadingUtils {

    private LoadingUtils() {
    }

    public static void showLoading(Context context) {
        LoadingDialog.show(context);
    }

    public static void hideLoading() {
        LoadingDialog.dismiss();
    }
}
