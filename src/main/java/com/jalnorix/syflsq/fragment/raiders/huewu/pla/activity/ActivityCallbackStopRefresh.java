/*
 * Hides the refresh header of the callback's fragment list; ActivityResponseCallback posts it 500
 * ms after a null result.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

class ActivityCallbackStopRefresh implements Runnable {
	final ActivityResponseCallback callback;

	ActivityCallbackStopRefresh(ActivityResponseCallback callback) {
		this.callback = callback;
	}

	public void run() {
		this.callback.fragment.listView.stopRefresh();
	}
}
