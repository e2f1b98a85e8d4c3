/*
 * Ends HotGiftFragment's list refresh state; GiftRefreshCallback posts it 500 ms after a null
 * result.
 */
package com.jalnorix.syflsq.fragment.libao;

class GiftRefreshCompleteTask implements Runnable {
    final GiftRefreshCallback callback;

    GiftRefreshCompleteTask(GiftRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.listView.onRefreshComplete();
    }
}
