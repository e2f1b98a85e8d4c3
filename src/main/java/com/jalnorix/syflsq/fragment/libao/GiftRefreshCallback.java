/*
 * Applies the result of HotGiftFragment's refresh, which onRefresh asks for with page reset to 0,
 * to the shared gifts list, adapter, list view and empty layout. It follows GiftLoadCallback but
 * ends the list's refresh state rather than its load state, and does not store the result in
 * giftData. A null result shows a toast and ends the refresh state half a second later.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.os.Handler;
import android.view.View;

import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.util.AppUtil;
import com.jalnorix.bbs.widget.LoadingIndicator;
import com.jalnorix.syflsq.entity.GiftEntityJson;

class GiftRefreshCallback implements DataCallback {
    final HotGiftFragment fragment;

    GiftRefreshCallback(HotGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        LoadingIndicator.hideLoading();
        GiftEntityJson data = (GiftEntityJson) obj;
        if (data != null) {
            // Ends the refresh state for every non-null result, with or without rows.
            fragment.listView.onRefreshComplete();
            if (data.List.size() > 0) {
                // With page 0, as set by onRefresh, old rows are cleared before new ones are
                // added.
                if (fragment.page <= 0) {
                    fragment.gifts.clear();
                }
                fragment.gifts.addAll(data.List);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.listView.onRefreshComplete();
                fragment.adapter.setGifts(fragment.gifts);
                fragment.adapter.notifyDataSetChanged();
            } else if (fragment.page == 0) {
                // An empty first page clears the old rows and shows the empty notice over the
                // list, which stays there to be pulled.
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.gifts.clear();
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.listView.onNoMoreData();
            }
        } else {
            //失败
            AppUtil.showToast(fragment.context, "\u5237\u65b0\u793c\u5305\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc!");
            new Handler().postDelayed(new GiftRefreshCompleteTask(this), 500);
        }
    }
}
