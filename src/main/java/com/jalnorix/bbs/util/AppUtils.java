package com.jalnorix.bbs.util;

/**
 * The same helpers as AppUtil (receivers go to the one registry in common.AppUtils, toasts); its
 * callers register ReceiverCallbacks, which are BroadcastCallbacks.
 */
public final class AppUtils extends AppUtil {

    private AppUtils() {
    }
}
