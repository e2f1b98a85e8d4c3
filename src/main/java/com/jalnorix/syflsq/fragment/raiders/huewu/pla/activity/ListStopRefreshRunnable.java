/*
 * Hides the list fragment's refresh header; loadActivities posts it with a 500 ms delay.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

class ListStopRefreshRunnable implements Runnable {
	final ActivityListFragment2 fragment;

	ListStopRefreshRunnable(ActivityListFragment2 fragment) {
		this.fragment = fragment;
	}

	public void run( ) {
		fragment.listView.stopRefresh();
	}
}
