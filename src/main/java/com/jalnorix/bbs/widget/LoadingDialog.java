package com.jalnorix.bbs.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
 * The one modal loading spinner of the app; LoadingIndicator and LoadingUtils drive the same one.
 */
public final class LoadingDialog {

    private static ProgressDialog dialog;

    private LoadingDialog() {
    }

    public static void show(Context context) {
        show(context, true);
    }

    /**
     * Shows the spinner, replacing one already showing.
     */
    public static void show(Context context, boolean cancelable) {
        dismiss();
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(cancelable);
            dialog.show();
        } catch (Exception e) {
            Log.w("LoadingDialog", e);
            dialog = null;
        }
    }

    /**
     * Hides the spinner; does nothing when none is showing.
     */
    public static void dismiss() {
        if (dialog == null) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Log.w("LoadingDialog", e);
        }
        dialog = null;
    }
}
