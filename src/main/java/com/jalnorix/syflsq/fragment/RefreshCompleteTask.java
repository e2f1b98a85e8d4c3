/*
 * Ends the home list's pull-to-refresh animation, reaching the list through the callback's
 * fragment.
 */
package com.jalnorix.syflsq.fragment;

class RefreshCompleteTask implements Runnable {

	final HomeInfoCallback callback;
	
	RefreshCompleteTask(HomeInfoCallback c) {
		callback = c;
	}
	
	@Override
	public void run() {
		callback.fragment.refreshList.onRefreshComplete();
	}
	
}
