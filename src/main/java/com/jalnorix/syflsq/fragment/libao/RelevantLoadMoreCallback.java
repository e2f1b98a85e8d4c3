package com.jalnorix.syflsq.fragment.libao;

import android.widget.Toast;

import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.syflsq.entity.GiftEntityJson;

class RelevantLoadMoreCallback implements DataCallback<GiftEntityJson> {
	final RelevantRefreshListener parent;
	
	
	RelevantLoadMoreCallback(RelevantRefreshListener listener){
		parent=listener;
	}

	@Override
	public void onResult(GiftEntityJson result) {
		LoadingDialog.dismiss();
		if (result != null && result.List != null
				&& result.List.size() != 0) {
			if (parent.activity.listView.getAdapter() == null) {
				// The first page brought no list, so no adapter exists yet: this page is shown as
				// the first.
				new RelevantGiftCallback(parent.activity).onResult(result);
				parent.view.onFooterRefreshComplete();
				return;
			}
			// Appends to the shared list, then refreshes the adapter that RelevantGiftCallback
			// created for the same isLingHao value.
			parent.activity.gifts.addAll(result.List);
			
			if (parent.activity.isLingHao)
			{
			parent.activity.lingHaoAdapter.setGifts(parent.activity.gifts);
			parent.activity.lingHaoAdapter.notifyDataSetChanged();
			}else{
			parent.activity.normalAdapter.setGifts(parent.activity.gifts);
			parent.activity.normalAdapter.notifyDataSetChanged();
			}
			
			
			// The footer must be completed on both branches, or its loading state stays shown.
			parent.view.onFooterRefreshComplete();
		} else {
			Toast.makeText(parent.activity.context, "没有更多数据", Toast.LENGTH_SHORT)
					.show();
			if (result == null) {
				// A failed page is asked for again on the next pull.
				parent.activity.pageIndex--;
			}
			parent.view.onFooterRefreshComplete();
		}
	}

}
