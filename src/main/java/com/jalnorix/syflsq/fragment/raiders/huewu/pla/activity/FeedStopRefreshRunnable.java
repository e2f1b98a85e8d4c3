/*
 * Hides the feed fragment's refresh header; loadFeeds posts it with a 500 ms delay.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

class FeedStopRefreshRunnable implements Runnable {
	final ActivityFeedFragment fragment;

	FeedStopRefreshRunnable(ActivityFeedFragment fragment) {
		this.fragment = fragment;
	}

	public void run( ) {
		fragment.listView.stopRefresh();
	}
}
