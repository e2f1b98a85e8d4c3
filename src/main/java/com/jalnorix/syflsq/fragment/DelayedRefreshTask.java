package com.jalnorix.syflsq.fragment;

/**
 * Runnable that asks the owning listener's fragment loader to reload when it runs.
 */
class DelayedRefreshTask implements Runnable {
    final RefreshListener owner;

    DelayedRefreshTask(RefreshListener fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.fragment.loader.reload();
    }
}
