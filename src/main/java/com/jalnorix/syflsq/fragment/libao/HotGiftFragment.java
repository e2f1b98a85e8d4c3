/*
 * Shows a paged gift list fetched through GiftListApi, with pull-to-refresh and load-more from the
 * list. initViews builds the views, the adapter and its gifts list once per instance;
 * GiftLoadCallback and GiftRefreshCallback fill them when fetches finish, reading page to choose
 * between replacing and appending rows. A non-null value returned straight from fetchGiftList is
 * shown at once. A broadcast receiver, present while the view exists, refreshes the list from page
 * 0.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.util.AppUtil;
import com.jalnorix.bbs.widget.LoadingIndicator;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.bbs.widget.OnRefreshListener;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.api.gift.GiftListApi;
import com.jalnorix.syflsq.entity.GiftEntityJson;
import com.jalnorix.syflsq.entity.HotGiftsActivity;
import com.jalnorix.syflsq.fragment.adapter.LingHaoAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotGiftFragment extends Fragment implements OnRefreshListener {
   
	static final String LOG_TAG = HotGiftFragment.class.getSimpleName();
	
	private View rootView;
	Context context;
	
	RelativeLayout emptyLayout;
	private TextView hintView;
	MyListView listView;

	/**
	 * Last result returned or delivered by a load fetch; while null, showing the fragment fetches
	 * again.
	 */
	GiftEntityJson giftData;
	
	/**
	 * The adapter and both callbacks share this list; onHiddenChanged may swap it for a new one.
	 */
	List<HotGiftsActivity> gifts = new ArrayList<HotGiftsActivity>();
	LingHaoAdapter adapter;
	/**
	 * Zero-based page last requested: onLoadMore adds one, onRefresh resets it to 0, and the
	 * callbacks clear the rows before adding when it is 0.
	 */
	int page = 0;
	private GiftListApi cacheLoader;
	DataCallback loadCallback = new GiftLoadCallback(this);
	DataCallback refreshCallback = new GiftRefreshCallback(this);
	
	
	/**
	 * Runs once per fragment instance, because onCreateView keeps rootView and skips this on later
	 * calls. The receiver registered here is removed in onDestroyView and registered again by a
	 * later onCreateView.
	 */
	private void initViews() {
		
		rootView=View.inflate(context, R.layout.activity_hot_gift, null);
		
		emptyLayout= (RelativeLayout) rootView.findViewById(R.id.emptyLayout);
		hintView = (TextView) rootView.findViewById(R.id.hintView);
		
		adapter = new LingHaoAdapter(context,gifts);		
		listView = (MyListView) rootView.findViewById(R.id.listView);
		listView.setonRefreshListener(this);
		listView.setAdapter(adapter);
		page = 0;
		cacheLoader = new GiftListApi(context);
		LoadingIndicator.showLoading(context, true);
		// If the callback also runs with page still 0, it clears gifts before adding, so rows
		// shown from this return value are replaced, not doubled.
		giftData = cacheLoader.fetchGiftList(1, page, loadCallback);
		if(giftData!=null){
			Log.i(LOG_TAG, "\u83b7\u53d6\u5230\u7f13\u5b58\u6570\u636e\uff0c\u586b\u5145list");
			gifts.addAll(giftData.List);
			listView.setVisibility(View.VISIBLE);
			listView.onLoadComplete();
			adapter.setGifts(gifts);
			adapter.notifyDataSetChanged();
		}else{
			Log.i(LOG_TAG, "\u672a\u83b7\u53d6\u5230\u7f13\u5b58\u6570\u636e");
		}
		// reload the list when a gift has been claimed elsewhere
		AppUtil.registerReceiver(context, "com.jalnorix.bbs.action.LiBaoLingQu", new GiftBroadcastListener(this));
				
	}

	
	@Override
	public void onLoadMore() {
		// The load callback appends the next page's rows, or calls onNoMoreData if it has none.
		page++;
        cacheLoader.fetchGiftList(1, page, loadCallback);
	}

	@Override
	public void onRefresh() {
		// With page back at 0 the refresh callback clears the old rows before adding new ones.
		page = 0;
        cacheLoader.fetchGiftList(1, page, refreshCallback);
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is kept across view destruction, so a recreated view shows the rows already
		// loaded.
		if (null == rootView) {
			context = getActivity();
			initViews();
			
		} else{			
			// A view can have only one parent, so the kept view is detached from its old one
			// first.
			ViewGroup vg = (ViewGroup) rootView.getParent();
			if (vg != null) {
				vg.removeView(rootView);
			}
			// onDestroyView removed the receiver; the kept view needs it again.
			AppUtil.registerReceiver(context, "com.jalnorix.bbs.action.LiBaoLingQu", new GiftBroadcastListener(this));
		}
		
		return rootView;
	}

	@Override
	public void onDestroy() {		
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		  //取消广播的注册
        AppUtil.unregisterReceiver(context, "com.jalnorix.bbs.action.LiBaoLingQu");
		super.onDestroyView();
	}
	
 	@Override
 	public void onHiddenChanged(boolean hidden) {
 		super.onHiddenChanged(hidden);
 		// Fetches only when the fragment becomes visible and no data has arrived yet, using the
 		// current page.
 		if(!hidden){
 			if(giftData==null){
 				LoadingIndicator.showLoading(context, true);
 				giftData = cacheLoader.fetchGiftList(1, page, loadCallback);
 				if(giftData!=null){
 					LoadingIndicator.hideLoading();
 					Log.i(LOG_TAG, "\u83b7\u53d6\u5230\u7f13\u5b58\u6570\u636e\uff0c\u586b\u5145list");
 					// A fresh list replaces gifts and goes to the adapter; the callbacks read the
 					// field, so they work on this list from then on.
 					gifts = new ArrayList<HotGiftsActivity>();
 					gifts.addAll(giftData.List);
 					listView.setVisibility(View.VISIBLE);
 					listView.onLoadComplete();
 					adapter.setGifts(gifts);
 					adapter.notifyDataSetChanged();
 				}else{
 					Log.i(LOG_TAG, "\u672a\u83b7\u53d6\u5230\u7f13\u5b58\u6570\u636e");
 				}
 			}
 		}
 	}


}
