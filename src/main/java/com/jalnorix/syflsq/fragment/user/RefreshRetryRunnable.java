package com.jalnorix.syflsq.fragment.user;

/**
 * Only ends the list's refresh state. It never sends another request.
 */
class RefreshRetryRunnable implements Runnable {
    final LiBaoRefreshCallback refreshCallback;

    RefreshRetryRunnable(LiBaoRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void run() {
        refreshCallback.fragment.listView.onRefreshComplete();
    }
}
