/*
 * Applies the result of TaoHaoGiftFragment's first load and load-more fetches to its shared gifts
 * list, adapter, list view and empty layout. Rows are appended, or replace the list when page is
 * 0; an empty first page shows the empty layout, and an empty later page tells the list there is
 * no more data. A null result shows a toast and, after 500 ms, ends the list's refresh state
 * through TaoHaoLoadCompleteTask.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.util.AppUtil;
import com.jalnorix.bbs.widget.LoadingIndicator;
import com.jalnorix.syflsq.entity.GiftEntityJson;

class TaoHaoLoadCallback implements DataCallback {
    final TaoHaoGiftFragment fragment;

    TaoHaoLoadCallback(TaoHaoGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        LoadingIndicator.hideLoading();
        // The result is not kept in the fragment's data field, which is private to it.
        GiftEntityJson data = (GiftEntityJson) obj;
        if (data != null) {
            Log.i(TaoHaoGiftFragment.LOG_TAG, "\u83b7\u53d6\u5230Taohao\u8fd4\u56de\u6570\u636e");
            if (data.List.size() > 0) {
                // page is read when the result arrives, so after onLoadMore the new rows follow
                // the old ones.
                if (fragment.page <= 0) {
                    fragment.gifts.clear();
                }
                fragment.gifts.addAll(data.List);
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
            new Handler().postDelayed(new TaoHaoLoadCompleteTask(this), 500);
        }
    }
}
