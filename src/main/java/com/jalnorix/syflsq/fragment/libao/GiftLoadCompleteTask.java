/*
 * Ends HotGiftFragment's list load state; GiftLoadCallback posts it 500 ms after a null result.
 */
package com.jalnorix.syflsq.fragment.libao;

class GiftLoadCompleteTask implements Runnable {
    final GiftLoadCallback callback;

    GiftLoadCompleteTask(GiftLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.listView.onLoadComplete();
    }
}
