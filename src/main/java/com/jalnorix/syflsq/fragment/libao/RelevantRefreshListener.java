package com.jalnorix.syflsq.fragment.libao;

import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.lib.widget.OnFooterRefreshListener;
import com.jalnorix.lib.widget.PullToRefreshView;

class RelevantRefreshListener implements OnFooterRefreshListener{
	
	final LibaoRelevantActivity activity;
	final PullToRefreshView view;
	RelevantRefreshListener( LibaoRelevantActivity activity, PullToRefreshView view){
		this.activity= activity;
		this.view=view;
	};

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		LoadingDialog.show(activity.context);
		// Incremented before the request. An empty page keeps it, so the next pull asks for the
		// following page; RelevantLoadMoreCallback steps it back after a failure.
		activity.pageIndex++;
		activity.relevantApi.searchGifts(activity.keyword,0, activity.pageIndex, activity.pageSize, new RelevantLoadMoreCallback(this));
	}
	
}
