/*
 * Receives each page of mall orders. On entries, it appends them to the adapter's list and
 * advances page; on an empty or null page, it turns off load-more and steps page back. For
 * example, page goes from 0 to 1 after a first page with entries. An empty reply for page 1 then
 * shows the last-page toast, disables load-more and sets page back to 0.
 */
package com.jalnorix.syflsq.fragment.user;

import android.view.View;
import android.widget.Toast;

import com.valrerel.app.json.MallOrderListJson;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.widget.LoadingDialog;

class MallOrderLoadCallback implements DataCallback<MallOrderListJson> {
    final MallOrderFragment fragment;

    MallOrderLoadCallback(MallOrderFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(MallOrderListJson result) {
        fragment.onLoadFinished();
        if (result != null && result.List.size() > 0) {
            fragment.lastResult = result;
            for (int i = 0; i < fragment.lastResult.List.size(); i++) {
                fragment.adapter.list.add(fragment.lastResult.List.get(i));
            }
            fragment.adapter.notifyDataSetChanged();
            LoadingDialog.dismiss();
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.page++;
        } else {
            // The empty-state text appears only when no page with entries has ever arrived.
            if (fragment.page == 0 && fragment.lastResult == null) {
                fragment.emptyText.setVisibility(View.VISIBLE);
            }
            if (fragment.page != 0) {
                Toast.makeText(fragment.context, "已是最后一页", Toast.LENGTH_SHORT).show();
            }
            fragment.listView.setPullLoadEnable(false);
            LoadingDialog.dismiss();
            fragment.page--;
        }
    }
}
