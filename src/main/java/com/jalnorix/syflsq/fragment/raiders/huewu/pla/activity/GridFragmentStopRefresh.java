/*
 * Runnable that closes the grid fragment's refresh header; loadData posts it 500 ms after any
 * request whose result is not shown directly.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

class GridFragmentStopRefresh implements Runnable {
	final ActivityGridFragment fragment;

	GridFragmentStopRefresh(ActivityGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.stopRefresh();
	}
}
