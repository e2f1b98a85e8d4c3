/*
 * Turns the broadcast registered by LiBaoFragment into a refresh of its list. The refresh is
 * skipped until the list view and adapter exist, since its result is written into them.
 */
package com.jalnorix.syflsq.fragment.user;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.ReceiverCallback;

class LiBaoReceiverListener implements ReceiverCallback {
    final LiBaoFragment fragment;

    LiBaoReceiverListener(LiBaoFragment fragment) {this.fragment = fragment;}

    @Override
    public void onReceive(Context context, Intent intent) {
        if(fragment.listView != null && fragment.adapter != null)
            fragment.onRefresh();
    }
}
