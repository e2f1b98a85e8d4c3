/*
 * Posted by LiBaoRefreshCallback 500 ms after a failed refresh to end the list's pull-refresh
 * state.
 */
package com.jalnorix.syflsq.fragment.user;

class RefreshCompleteRunnable implements Runnable {
    final LiBaoRefreshCallback refreshCallback;

    RefreshCompleteRunnable(LiBaoRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void run() {
        refreshCallback.fragment.listView.onRefreshComplete();
    }
}
