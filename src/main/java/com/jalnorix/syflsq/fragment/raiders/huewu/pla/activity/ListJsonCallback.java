/*
 * Receives each activity-post response for ActivityListFragment and updates that fragment's fields
 * directly. It first clears refreshing. A null result is treated as a failure. Otherwise loadMode
 * 1 resets the page and replaces the list, and loadMode 2 appends the page or steps currentPage
 * back when the page is empty.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.os.Handler;
import android.util.Log;

import com.jalnorix.bbs.http.callback.RequestCallback;
import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.syflsq.entity.ActivityPostJson;

class ListJsonCallback implements RequestCallback<ActivityPostJson> {
	final ActivityListFragment fragment;

	ListJsonCallback(ActivityListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onResult(ActivityPostJson json) {

		Log.i(ActivityListFragment.TAG, "活动列表接口 请求收到结果============" + json);
		// Cleared on every result, including failures, so the fragment accepts a new refresh
		// afterwards.
		fragment.refreshing = false;

		if (json != null) {

			if (fragment.loadMode == 1) { // /loadMode为1表示刷新请求 为2表示
				// Setting the page to 0 makes the next load-more request page 1.
				fragment.currentPage = 0;
				fragment.listView.stopRefresh();

				if (json == null || json.List == null || json.List.size() == 0) {
					if (fragment.userVisible) {
						UiUtils.showToast(fragment.context, "列表内容为空");
					}
				} else {
					Log.i(ActivityListFragment.TAG, "活动接口 刷新请求获取数据！==条数：" + json.List.size());
					// Clearing and then prepending replaces the list with the page.
					fragment.adapter.clear();
					fragment.adapter.prependData(json.List);
					fragment.adapter.notifyDataSetChanged();
				}

			} else if (fragment.loadMode == 2) {
				Log.i(ActivityListFragment.TAG, "活动接口 加在更多  请求获取数据！==条数："
						+ (json.List == null ? 0 : json.List.size()));
				// Closes the footer whether or not the page has items.
				this.fragment.listView.stopLoadMore();
				if (json == null || json.List == null || json.List.size() == 0) {
					UiUtils.showToast(this.fragment.context, "没有更多了！");
					// Undoes the increment made in onLoadMore: from 3 back to 2, so the next
					// attempt requests 3 again.
					fragment.currentPage--;
				} else {

					// Appended after the current rows, in the order the page gives.
					fragment.adapter.appendData(json.List);
					fragment.adapter.notifyDataSetChanged();
				}

			}
			Log.i(ActivityListFragment.TAG, "currentPage ===:" + fragment.currentPage);

		} else {
			// A null result means the request failed: a load-more's footer is closed and its page
			// stepped back, and the header is closed 500 ms later.
			UiUtils.showToast(fragment.context, "获取活动数据出错,请检查网络!");
			if (fragment.loadMode == 2) {
				fragment.listView.stopLoadMore();
				fragment.currentPage--;
			}
			Handler handler = new Handler();
			handler.postDelayed(new ListCallbackStopRefresh(this), 500);
		}
	}
}
