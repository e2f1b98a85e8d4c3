package com.jalnorix.bbs.http.callback;

import android.content.Context;
import android.content.Intent;

/**
 * Called on the main thread when a broadcast registered through AppUtils.registerBroadcast arrives.
 */
public interface BroadcastCallback {
    void onReceive(Context context, Intent intent);
}
