/*
 * Handles the results of the initial load and of load-more for LiBaoFragment, writing straight
 * into the fragment's items, adapter and list view. A result with entries replaces the list when
 * page is 0 and is appended otherwise. An empty result clears the list on page 0, or marks the end
 * of the data on later pages. A null result shows a network-error toast and ends the list's
 * refresh state 500 ms later.
 */
package com.jalnorix.syflsq.fragment.user;

import android.os.Handler;
import android.view.View;

import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.util.AppUtils;
import com.jalnorix.bbs.widget.LoadingDialog;

class LiBaoLoadCallback implements DataCallback {
    final LiBaoFragment fragment;

    LiBaoLoadCallback(LiBaoFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(Object result) {
        LoadingDialog.dismiss();
        LiBaoListJson json = (LiBaoListJson)result;

        if(json != null){
            if (json.List.size() > 0) {
                if(fragment.page <= 0){
                    fragment.items.clear();
                }
                fragment.items.addAll(json.List);
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.listView.onLoadMoreComplete();
                fragment.adapter.setItems(fragment.items);
                fragment.adapter.notifyDataSetChanged();
            }else{
                if(fragment.page == 0){
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.items.clear();
                    fragment.adapter.setItems(fragment.items);
                    fragment.adapter.notifyDataSetChanged();
                }else{
                    fragment.listView.onNoMoreData();
                }
            }
        }else{
            AppUtils.showToast(fragment.context, "获取数据失败,请检查网络!");
            new Handler().postDelayed(new LoadCompleteRunnable(this),500);
        }
    }
}
