package com.jalnorix.lib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's one toast implementation: every other toast helper calls showToast.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }
}
