/*
 * A BasePage that lists gift search results: createView builds the list screen with only footer
 * refresh enabled, and loadData starts a keyword search whose results go to SearchResultCallback.
 */
package com.jalnorix.syflsq.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jalnorix.bbs.ui.BasePage;
import com.jalnorix.bbs.widget.LoadingUtils;
import com.jalnorix.lib.widget.PullToRefreshView;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.api.search.GiftSearchApi;
import com.jalnorix.syflsq.entity.HotGiftsActivity;
import com.jalnorix.syflsq.fragment.adapter.LingHaoAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotGiftsListFragment extends BasePage {
	
	List<HotGiftsActivity> gifts = new ArrayList<HotGiftsActivity>();
    ListView listView;

    // 每次请求的起始索引
	int pageIndex;
	// 每次请求的个数
	int pageSize;
	LingHaoAdapter giftAdapter;
	
	GiftSearchApi requestManager;
	
	String keyword;

	public HotGiftsListFragment(Context context) {
		super(context);
	}

    @Override
    public View createView(LayoutInflater inflater) {
    	// Paging restarts from index 0 with 20 items whenever the view is built; until createView
    	// runs, both fields hold 0.
    	pageIndex = 0;
    	pageSize = 20;
        rootView = View
                .inflate(context, R.layout.fragment_hot_gifts_list,
                        null);
        LoadingUtils.showLoading(context);

        PullToRefreshView pullToRefreshView = (PullToRefreshView) rootView
                .findViewById(R.id.pullToRefreshView);
        
        // Pull-down refresh is off, so only the footer pull-up triggers GiftRefreshListener.
        pullToRefreshView.setPullRefreshEnabled(false);
        pullToRefreshView
                .setOnFooterRefreshListener(new GiftRefreshListener(
                        this, pullToRefreshView));
        return rootView;
    }

    @Override
    public void loadData(String keyword) {
        // Each call creates a new GiftSearchApi and stores the keyword, replacing any earlier one.
        requestManager = new GiftSearchApi(context);
        this.keyword = keyword;

        requestManager.searchGifts(keyword, 0, pageIndex,
                pageSize, new SearchResultCallback(this));
    }
}
