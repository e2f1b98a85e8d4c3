/*
 * Hides the refresh header of the callback's feed fragment list; FeedResponseCallback posts it 500
 * ms after a null result.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

class FeedCallbackStopRefresh implements Runnable {
	final FeedResponseCallback callback;

	FeedCallbackStopRefresh(FeedResponseCallback callback) {
		this.callback = callback;
	}

	public void run() {
		this.callback.fragment.listView.stopRefresh();
	}
}
