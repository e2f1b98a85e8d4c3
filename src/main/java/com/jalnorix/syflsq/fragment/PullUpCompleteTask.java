package com.jalnorix.syflsq.fragment;

/**
 * Runnable that ends the owning listener's pull-up refresh when it runs.
 */
class PullUpCompleteTask implements Runnable {
    final RefreshListener owner;

    PullUpCompleteTask(RefreshListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.fragment.refreshList.onRefreshComplete();
    }
}
