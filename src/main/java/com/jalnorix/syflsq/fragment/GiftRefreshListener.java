/*
 * Pull-to-refresh handler for the gift list that loads further pages: each pull shows a loading
 * dialog and requests the next search page for the fragment's keyword.
 */
package com.jalnorix.syflsq.fragment;

import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.lib.widget.OnRefreshListener;
import com.jalnorix.lib.widget.PullToRefreshView;

class GiftRefreshListener implements OnRefreshListener  {
	final HotGiftsListFragment fragment;
	final PullToRefreshView view;
	GiftRefreshListener(HotGiftsListFragment fragment,PullToRefreshView v){this.fragment =fragment;view=v;}
	@Override
        public void onRefresh(PullToRefreshView view) {
            // Dismissed in LoadMoreCallback.onResult.
            LoadingDialog.show(fragment.context);
            // load the next page
            fragment.requestManager.searchGifts(fragment.keyword, 0, ++fragment.pageIndex, fragment.pageSize, new LoadMoreCallback(this));
        }
}
