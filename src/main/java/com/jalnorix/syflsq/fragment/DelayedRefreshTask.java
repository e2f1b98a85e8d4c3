package com.jalnorix.syflsq.fragment;

/**
 * Runnable that ends the owning listener's pull-up refresh when it runs.
 */
class DelayedRefreshTask implements Runnable {
    final RefreshListener owner;

    DelayedRefreshTask(RefreshListener fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.fragment.refreshList.onRefreshComplete();
    }
}
