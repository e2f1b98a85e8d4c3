/*
 * Handles the result of each activity-post request for ActivityGridFragment and works directly on
 * that fragment's fields. A null result counts as a failure; otherwise the fragment's loadMode
 * decides the branch. In mode 1 (refresh), the page is reset and the grid contents are replaced.
 * In mode 2 (load more), the items are appended, or the page counter is stepped back if nothing
 * came. Each result also clears the fragment's refreshing flag.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.os.Handler;
import android.util.Log;

import com.jalnorix.bbs.http.callback.RequestCallback;
import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.syflsq.entity.ActivityPostJson;

/**
 * Handles response from network call
 */
class GridJsonCallback implements RequestCallback<ActivityPostJson> {

    final ActivityGridFragment fragment;

    GridJsonCallback(ActivityGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ActivityPostJson json) {

        Log.i(ActivityGridFragment.TAG, "活动列表接口 请求收到结果============" + json);
        // Cleared before any branch, so a failed or empty result still lets the next pull refresh
        // through.
        fragment.refreshing = false;

        if (json != null) {

            // After a refresh, currentPage is 0, so the next load-more asks for page 1.
            if (fragment.loadMode == 1) { // /loadMode为1表示刷新请求 为2表示
                // 更多请求
                fragment.currentPage = 0;
                fragment.listView.stopRefresh();

                if (json == null || json.List == null || json.List.size() == 0) {
                    if (fragment.userVisible) {
                        UiUtils.showToast(fragment.context, "列表内容为空");
                    }
                } else {
                    Log.i(ActivityGridFragment.TAG, "活动接口 刷新请求获取数据！==条数：" + json.List.size());
                    // Clearing before prepending replaces the contents with the new page.
                    fragment.adapter.clear();
                    fragment.adapter.prependData(json.List);
                    fragment.adapter.notifyDataSetChanged();
                }

            } else if (fragment.loadMode == 2) {
                // This branch is reached only when onLoadMore set loadMode to 2 and already raised
                // currentPage.
                Log.i(ActivityGridFragment.TAG, "活动接口 加在更多  请求获取数据！==条数："
                        + (json.List == null ? 0 : json.List.size()));
                fragment.listView.stopLoadMore();
                if (json == null || json.List == null || json.List.size() == 0) {
                    UiUtils.showToast(fragment.context, "没有更多了！");
                    // For example, if load-more raised the page from 2 to 3 and page 3 came back
                    // empty, the page drops to 2, so the next pull asks for 3 again.
                    fragment.currentPage--;
                } else {
                    // New items go after the existing ones, keeping the order of the page.
                    fragment.adapter.appendData(json.List);
                    fragment.adapter.notifyDataSetChanged();
                }

            }
            // Logged after both branches, when the page number has its final value.
            Log.i(ActivityGridFragment.TAG, "currentPage ===:" + fragment.currentPage);

        } else {
            // On failure a load-more's footer is closed and its page stepped back; the header is
            // closed after 500 ms through a Handler on the current thread.
            UiUtils.showToast(fragment.context, "获取活动数据出错,请检查网络!");
            if (fragment.loadMode == 2) {
                fragment.listView.stopLoadMore();
                fragment.currentPage--;
            }
            Handler handler = new Handler();
            handler.postDelayed(new GridCallbackStopRefresh(this), 500);
        }
    }
}
