/*
 * Ends TaoHaoGiftFragment's list refresh state; TaoHaoRefreshCallback posts it 500 ms after a null
 * result.
 */
package com.jalnorix.syflsq.fragment.libao;

class TaoHaoRefreshCompleteTask implements Runnable {
    final TaoHaoRefreshCallback callback;

    TaoHaoRefreshCompleteTask(TaoHaoRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.listView.onRefreshComplete();
    }
}
