/*
 * Handles the first page of the related-gift search for LibaoRelevantActivity. It stores the
 * returned list and attaches a LingHaoAdapter or a LiBaoAdapter according to isLingHao.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.widget.Toast;

import com.jalnorix.bbs.common.AppUtils;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.syflsq.entity.GiftEntityJson;
import com.jalnorix.syflsq.fragment.adapter.LiBaoAdapter;
import com.jalnorix.syflsq.fragment.adapter.LingHaoAdapter;

class RelevantGiftCallback implements DataCallback<GiftEntityJson>
{
	final LibaoRelevantActivity activity;

	RelevantGiftCallback(LibaoRelevantActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(GiftEntityJson result)
	{

		LoadingDialog.dismiss();

		if (result == null)
		{
			AppUtils.toast(activity.context, "获取数据失败,请检查网络!");
			return;
		}

		if (result == null || result.List == null || result.List.size() == 0)
		{
			// No adapter is attached here, so RelevantLoadMoreCallback later finds getAdapter()
			// null and routes its first non-empty page back through this callback.
			Toast.makeText(activity.context, "没有相关礼包", Toast.LENGTH_SHORT).show();
			return;
		}

		// Replaces the activity's list; RelevantLoadMoreCallback appends later pages to it.
		activity.gifts = result.List;
		
		if (activity.isLingHao)
		{
		activity.lingHaoAdapter = new LingHaoAdapter(activity.context, activity.gifts);
		activity.listView.setAdapter(activity.lingHaoAdapter);
		}else{
		activity.normalAdapter = new LiBaoAdapter(activity.context, activity.gifts);
		activity.listView.setAdapter(activity.normalAdapter);
		}
		

	}

}
