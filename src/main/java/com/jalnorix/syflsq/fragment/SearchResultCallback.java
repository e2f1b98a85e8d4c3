/*
 * Handles the reply to a fresh gift search. On results it replaces the fragment's gift list and
 * installs a new LingHaoAdapter on the list view; on no results it shows a toast and switches the
 * hosting activity back to its first tab.
 */
package com.jalnorix.syflsq.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.jalnorix.bbs.http.callback.RequestCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.entity.GiftEntityJson;
import com.jalnorix.syflsq.fragment.adapter.LingHaoAdapter;

class SearchResultCallback implements RequestCallback<GiftEntityJson>  {
	final HotGiftsListFragment fragment;
	SearchResultCallback(HotGiftsListFragment fragment){this.fragment=fragment;}
	
	@Override
	public void onResult(GiftEntityJson data) {
		LoadingDialog.dismiss();
		if (data == null || data.List == null || data.List.size() == 0)
		{
			Toast.makeText(fragment.context, "未找到符合搜索条件的礼包", Toast.LENGTH_SHORT).show();
			// 跳到第一页
			((SyflsSearchActivity) fragment.context).switchTab(0);
			return;
		}
		// 刷新数据源和UI
		fragment.listView = (ListView) fragment.rootView.findViewById(R.id.gift_list);
		// Results replace the list rather than extending it, unlike the next-page reply.
		fragment.gifts = data.List;
		fragment.giftAdapter = new LingHaoAdapter(fragment.context, fragment.gifts);
		fragment.listView.setAdapter(fragment.giftAdapter);

	}

}
