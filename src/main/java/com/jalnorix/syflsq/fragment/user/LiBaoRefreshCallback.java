/*
 * Handles the results of pull-to-refresh for LiBaoFragment. A non-null result first ends the
 * refresh state, then replaces items, because onRefresh set page to 0. An empty result leaves an
 * empty but visible list. On a null result a network-error toast is shown, and
 * RefreshCompleteRunnable ends the refresh state 500 ms later.
 */
package com.jalnorix.syflsq.fragment.user;

import android.os.Handler;
import android.view.View;

import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.util.AppUtils;
import com.jalnorix.bbs.widget.LoadingDialog;

class LiBaoRefreshCallback implements DataCallback {
    final LiBaoFragment fragment;

    LiBaoRefreshCallback(LiBaoFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(Object result) {
        LoadingDialog.dismiss();
        LiBaoListJson json = (LiBaoListJson) result;

        if (json != null) {
            fragment.listView.onRefreshComplete();
            if (json.List.size() > 0) {
                if (fragment.page <= 0) {
                    fragment.items.clear();
                }
                fragment.items.addAll(json.List);
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.adapter.setItems(fragment.items);
                fragment.adapter.notifyDataSetChanged();
            } else {
                if (fragment.page == 0) {
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.items.clear();
                    fragment.adapter.setItems(fragment.items);
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    // Reached only if a load-more raised page before this refresh result arrived.
                    fragment.listView.onNoMoreData();
                }
            }
        } else {
            AppUtils.showToast(fragment.context, "获取数据失败,请检查网络!");
            new Handler().postDelayed(new RefreshCompleteRunnable(this), 500);
        }
    }
}
