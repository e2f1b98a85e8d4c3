/*
 * Runnable that closes the refresh header of the list fragment reached through a ListJsonCallback;
 * posted 500 ms after a failed request.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

class ListCallbackStopRefresh implements Runnable {
	final ListJsonCallback callback;

	ListCallbackStopRefresh(ListJsonCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		this.callback.fragment.listView.stopRefresh();
	}
}
