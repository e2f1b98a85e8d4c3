/*
 * Handles the home-data result for HomeFragment. On success, it stores the response, rebuilds the
 * boards, the banner, the activity posts and the recommended gift list, then ends the
 * pull-to-refresh. On a null result, it shows a toast and ends the refresh after a 500 ms delay.
 */
package com.jalnorix.syflsq.fragment;

import android.os.Handler;
import android.util.Log;

import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.util.CommonUtils;
import com.jalnorix.syflsq.entity.HomeInfoResponse;
import com.jalnorix.syflsq.fragment.adapter.ActivityPostsAdapter;

class HomeInfoCallback implements DataCallback<HomeInfoResponse> {

	final HomeFragment fragment;
	
	HomeInfoCallback(HomeFragment f) {
		fragment = f;
	}

	@Override
	public void onResult(HomeInfoResponse data) {
		Log.i(HomeFragment.TAG, "网络请求首页数据收到结果============" + data);
		
		if (data != null) {
			fragment.homeData = data;
			// 热门圈子
			fragment.addHotBoards(data.HotBoards);
			// banner广告
			fragment.refreshBanner();
			// 热门活动
			fragment.postList.setAdapter(new ActivityPostsAdapter(data.ActivityPosts, fragment.activity));
			fragment.setListViewHeight(fragment.postList);
			// Needs giftAdapter, which fillCachedViews creates; the list is reset to the
			// recommended gifts.
			fragment.giftAdapter.setGifts(data.RecomGiftsActivity);
			fragment.giftAdapter.notifyDataSetChanged();
			fragment.refreshList.onRefreshComplete();
		} else {
			CommonUtils.showToast(fragment.activity, "获取首页数据失败,请检查网络!");
			new Handler().postDelayed(new RefreshCompleteTask(this), 500);
		}
	}
	
	
}
