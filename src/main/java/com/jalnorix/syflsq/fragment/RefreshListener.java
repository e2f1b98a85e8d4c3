/*
 * Pull-to-refresh handler for the home list. Pulling down repeats the home request, and the result
 * comes back through homeCallback, which updates the views and ends the refresh.
 */
package com.jalnorix.syflsq.fragment;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final HomeFragment fragment;
	
	RefreshListener(HomeFragment f) {
		fragment = f;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The value returned here is ignored.
		fragment.homeDataSource.fetchHomeInfo(fragment.homeCallback);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up fetches nothing here; it only posts PullUpCompleteTask after 500 ms.
		new Handler().postDelayed(new PullUpCompleteTask(this), 500);
	}
	
}
