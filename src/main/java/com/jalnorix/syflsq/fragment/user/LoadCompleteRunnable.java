/*
 * Posted by LiBaoLoadCallback 500 ms after a failed load to end the list's refresh state.
 */
package com.jalnorix.syflsq.fragment.user;

class LoadCompleteRunnable implements Runnable {
    final LiBaoLoadCallback loadCallback;

    LoadCompleteRunnable(LiBaoLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        loadCallback.fragment.listView.onRefreshComplete();
    }
}
