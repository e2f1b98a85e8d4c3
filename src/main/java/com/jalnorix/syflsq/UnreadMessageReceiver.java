/*
 * Applies a UserMsgRead broadcast to the global unread counts. The reducedCount extra, a decimal
 * string, is subtracted from the current user's system-message count and from the shared unread
 * counter.
 */
package com.jalnorix.syflsq;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.callback.BroadcastCallback;

class UnreadMessageReceiver implements BroadcastCallback {
    final MainActivity activity;

    UnreadMessageReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reducedCount = intent.getStringExtra("reducedCount");
        int msgCount = Globals.unreadCounter.getCount();
        Globals.currentUser.UnreadSystemMessageCount -= Integer.parseInt(reducedCount);
        int remainingCount = msgCount - Integer.parseInt(reducedCount);
        // The shared counter is updated and its observers notified only when it was nonzero. For
        // example, a count of 5 reduced by 2 becomes 3, while a count of 0 stays 0 even though the
        // user's own count is still lowered.
        if (msgCount != 0) {
            Globals.unreadCounter.setCount(remainingCount);
            Globals.unreadCounter.notifyChanged();
        }
    }
}
