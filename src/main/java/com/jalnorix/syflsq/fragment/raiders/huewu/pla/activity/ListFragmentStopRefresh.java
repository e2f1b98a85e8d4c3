/*
 * Runnable that closes the list fragment's refresh header; loadData posts it 500 ms after a
 * request whose result was not shown directly.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

class ListFragmentStopRefresh implements Runnable {
	final ActivityListFragment fragment;

	ListFragmentStopRefresh(ActivityListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.stopRefresh();
	}
}
