/*
 * Handles the reply to a next-page gift search. It closes the loading dialog, then either reports
 * that there is no more data or appends the gifts and redraws the list, ending the pull-to-refresh
 * in both cases.
 */
package com.jalnorix.syflsq.fragment;

import android.widget.Toast;

import com.jalnorix.bbs.http.callback.RequestCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.syflsq.entity.GiftEntityJson;

class LoadMoreCallback implements RequestCallback<GiftEntityJson>{
	final GiftRefreshListener outer;
	LoadMoreCallback(GiftRefreshListener obj){outer =obj;}
	
	 @Override
     public void onResult(GiftEntityJson data) {
         LoadingDialog.dismiss();
         // A null reply, a null list and an empty list are all treated as no more data.
         if (data == null || data.List == null || data.List.size() == 0)
         {
         	Toast.makeText(outer.fragment.context, "没有更多数据", Toast.LENGTH_SHORT).show();
             outer.view.onRefreshComplete();
             return;
         }
         // 刷新数据源和UI
         outer.fragment.gifts.addAll(data.List);
         outer.fragment.giftAdapter.setGifts(outer.fragment.gifts);
         outer.fragment.giftAdapter.notifyDataSetChanged();
         outer.view.onRefreshComplete();
     }

}
