package com.jalnorix.bbs.util;

import android.content.Context;

import com.jalnorix.bbs.http.callback.BroadcastCallback;
import com.jalnorix.lib.util.ToastUtils;

/**
 * Broadcast receivers and toasts; receivers go to the one registry in common.AppUtils.
 */
public class AppUtil {

    /**
     * Package-private rather than private, so AppUtils can extend this class.
     */
    AppUtil() {
    }

    /**
     * Forwards to the shared registry in common.AppUtils; toasts go to ToastUtils.
     */
    public static void registerReceiver(Context context, String action, BroadcastCallback callback) {
        com.jalnorix.bbs.common.AppUtils.registerBroadcast(context, action, callback);
    }

    /**
     * Removal is keyed by action alone, so pass the same action string used to register.
     */
    public static void unregisterReceiver(Context context, String action) {
        com.jalnorix.bbs.common.AppUtils.unregisterBroadcast(context, action);
    }

    public static void showToast(Context context, String text) {
        ToastUtils.showToast(context, text);
    }
}
