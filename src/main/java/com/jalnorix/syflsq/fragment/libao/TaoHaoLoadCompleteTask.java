/*
 * Ends TaoHaoGiftFragment's list refresh state; TaoHaoLoadCallback posts it 500 ms after a null
 * result.
 */
package com.jalnorix.syflsq.fragment.libao;

class TaoHaoLoadCompleteTask implements Runnable {
    final TaoHaoLoadCallback callback;

    TaoHaoLoadCompleteTask(TaoHaoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.listView.onRefreshComplete();
    }
}
