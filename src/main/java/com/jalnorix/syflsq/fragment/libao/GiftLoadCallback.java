/*
 * Applies the result of HotGiftFragment's first load and load-more fetches to the fragment's
 * shared gifts list, adapter, list view and empty layout. Rows are appended, or replace the list
 * when page is 0; an empty first page shows the empty layout, and an empty later page tells the
 * list there is no more data. A null result shows a toast and, half a second later, ends the
 * list's load state.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.util.AppUtil;
import com.jalnorix.bbs.widget.LoadingIndicator;
import com.jalnorix.syflsq.entity.GiftEntityJson;

class GiftLoadCallback implements DataCallback {
    final HotGiftFragment fragment;

    GiftLoadCallback(HotGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        LoadingIndicator.hideLoading();
        // Kept in giftData, which onHiddenChanged checks to decide whether to fetch again.
        fragment.giftData = (GiftEntityJson) obj;
        Log.i(HotGiftFragment.LOG_TAG, "\u83b7\u53d6\u5230Linghao\u8fd4\u56de\u6570\u636e" + fragment.giftData);
        if (fragment.giftData != null) {
            if (fragment.giftData.List.size() > 0) {
                // page is read when the result arrives; after onLoadMore it is 1 or more, so page
                // 1's rows go after page 0's.
                if (fragment.page <= 0) {
                    fragment.gifts.clear();
                }
                fragment.gifts.addAll(fragment.giftData.List);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.listView.onLoadComplete();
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
            AppUtil.showToast(fragment.context, "\u83b7\u53d6\u793c\u5305\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc!");
            new Handler().postDelayed(new GiftLoadCompleteTask(this), 500);
        }
    }
}
