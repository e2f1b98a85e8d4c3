/*
 * Receives each activity-list response and applies it according to the fragment's requestMode,
 * which the fragment sets before each request. In refresh mode currentPage goes back to 0 and a
 * non-empty page replaces all items; in load-more mode a non-empty page is appended. An empty
 * load-more page or a null result undoes the page step, so the next load-more asks for the same
 * page again.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.os.Handler;
import android.util.Log;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.syflsq.entity.ActivityPostJson;

class ActivityResponseCallback implements HttpCallback<ActivityPostJson> {
	final ActivityListFragment2 fragment;

	ActivityResponseCallback(ActivityListFragment2 fragment) {
		this.fragment = fragment;
	}

	public void onResult(ActivityPostJson activityPostJson) {
		Log.i(ActivityListFragment2.TAG, "活动列表接口 请求收到结果============" + activityPostJson);
		// Cleared first, whatever the outcome, so onRefresh accepts the next pull.
		fragment.refreshing = false;
		if (activityPostJson != null) {
			if (fragment.requestMode == 1) {
				// ============= 刷新
				fragment.currentPage = 0;
				fragment.listView.stopRefresh();
				if (activityPostJson == null || activityPostJson.List == null || activityPostJson.List.size() == 0) {
					if (fragment.userVisible) {
						UiUtils.showToast(fragment.context, "列表内容为空");
					}
				} else {
					Log.i(ActivityListFragment2.TAG, "活动接口 刷新请求获取数据！==条数：" + activityPostJson.List.size());
					fragment.adapter.clear();
					fragment.adapter.prependItems(activityPostJson.List);// 添加到头部
					fragment.adapter.notifyDataSetChanged();
				}
			} else if (fragment.requestMode == 2) {
				// ============= 加载更多
				Log.i(ActivityListFragment2.TAG, "活动接口 加在更多  请求获取数据！==条数："
						+ (activityPostJson.List == null ? 0 : activityPostJson.List.size()));
				fragment.listView.stopLoadMore();
				if (activityPostJson == null || activityPostJson.List == null
						|| activityPostJson.List.size() == 0) {
					UiUtils.showToast(fragment.context, "没有更多了！");
					// Steps back the page onLoadMore raised: from page 1 with nothing returned,
					// currentPage goes back to 0 and the next load-more asks for 1 again.
					fragment.currentPage -= 1;
				} else {
					fragment.adapter.appendItems(activityPostJson.List);// 添加到尾部
					fragment.adapter.notifyDataSetChanged();
				}
			}
			Log.i(ActivityListFragment2.TAG, "currentPage ===:" + fragment.currentPage);
		} else {
			// A null result leaves the items as they are; a load-more's footer is closed and its
			// page stepped back, and the header is hidden 500 ms later.
			UiUtils.showToast(fragment.context, "获取活动数据出错,请检查网络!");
			if (fragment.requestMode == 2) {
				fragment.listView.stopLoadMore();
				fragment.currentPage -= 1;
			}
			// 延时半秒后停止刷新
			new Handler().postDelayed(new ActivityCallbackStopRefresh(this), 500);
		}
	}
}
