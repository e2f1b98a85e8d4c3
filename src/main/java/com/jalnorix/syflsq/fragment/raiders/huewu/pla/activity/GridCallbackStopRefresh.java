/*
 * Runnable that closes the refresh header of the grid fragment reached through a GridJsonCallback;
 * the callback posts it 500 ms after a failed request.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

class GridCallbackStopRefresh implements Runnable {
	final GridJsonCallback callback;

	GridCallbackStopRefresh(GridJsonCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		this.callback.fragment.listView.stopRefresh();
	}
}
