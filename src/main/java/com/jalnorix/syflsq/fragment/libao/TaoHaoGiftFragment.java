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
import com.jalnorix.bbs.widget.LoadingIndicator;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.bbs.widget.OnRefreshListener;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.api.gift.TaoHaoListApi;
import com.jalnorix.syflsq.entity.GiftEntityJson;
import com.jalnorix.syflsq.entity.HotGiftsActivity;
import com.jalnorix.syflsq.fragment.adapter.LiBaoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a paged gift list fetched through TaoHaoListApi, with pull-to-refresh and load-more, in
 * the same way as HotGiftFragment but with no broadcast receiver. initViews builds the views, the
 * adapter and the gifts list once per instance; TaoHaoLoadCallback and TaoHaoRefreshCallback fill
 * them, reading page to choose between replacing and appending rows. A non-null value returned
 * straight from fetchTaoHaoList is shown at once and hides the loading indicator.
 */
public class TaoHaoGiftFragment extends Fragment implements OnRefreshListener {

	private View rootView;
	Context context;
	RelativeLayout emptyLayout, headerLayout;
	TextView headerText;
    TaoHaoListApi cacheLoader;
	MyListView listView;
	LiBaoAdapter adapter;
    /**
     * Set only from fetchTaoHaoList's return value, never by the callbacks, so it stays null until
     * a fetch returns data directly, and showing the fragment fetches again until then.
     */
    private GiftEntityJson data;
	
	List<HotGiftsActivity> gifts = new ArrayList<HotGiftsActivity>();
	/**
	 * Zero-based page last requested; the callbacks clear the rows before adding when it is 0.
	 */
	int page = 0;
    static final String LOG_TAG = TaoHaoGiftFragment.class.getSimpleName();
    DataCallback loadCallback = new TaoHaoLoadCallback(this);
    DataCallback refreshCallback = new TaoHaoRefreshCallback(this);

    /**
     * Called only while rootView is null, so it runs once per instance and starts from page 0.
     */
    private void initViews() {
		rootView=View.inflate(context, R.layout.fragment_taohao_gift, null);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emptyLayout);
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.headerLayout);
		headerText = (TextView) rootView.findViewById(R.id.hintView);

		adapter = new LiBaoAdapter(context, gifts);
		listView = (MyListView) rootView.findViewById(R.id.listView);
		listView.setonRefreshListener(this);
		listView.setAdapter(adapter);
		page = 0;
        cacheLoader = new TaoHaoListApi(context);
        LoadingIndicator.showLoading(context, true);
        data = cacheLoader.fetchTaoHaoList(2, page, loadCallback);
        if (data != null) {
            LoadingIndicator.hideLoading();
            Log.i(LOG_TAG, "\u83b7\u53d6\u5230\u7f13\u5b58\u6570\u636e\uff0c\u586b\u5145list");
            // If a callback also runs with page still 0, it clears gifts before adding, so these
            // rows are replaced, not doubled.
            gifts.addAll(data.List);
            listView.setVisibility(View.VISIBLE);
            listView.onLoadComplete();
            adapter.setGifts(gifts);
            adapter.notifyDataSetChanged();
        } else {
            Log.i(LOG_TAG, "\u672a\u83b7\u53d6\u5230\u7f13\u5b58\u6570\u636e");
        }
    }

    @Override
    public void onLoadMore() {
        // Adds one to page so the load callback appends the next page's rows.
        page++;
        cacheLoader.fetchTaoHaoList(2, page, loadCallback);
        // Ends the list's refresh state as soon as the request is sent; the load state ends in the
        // callback.
        listView.onRefreshComplete();
    }

    @Override
	public void onRefresh() {
        page = 0;
        cacheLoader.fetchTaoHaoList(2, page, refreshCallback);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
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
		}
		
		return rootView;
	}
	
	@Override
	public void onDestroy() {		
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {		
		super.onDestroyView();
	}
	
 	@Override
 	public void onHiddenChanged(boolean hidden) {
 		super.onHiddenChanged(hidden);
 		if(!hidden){
 			if(data==null){
                LoadingIndicator.showLoading(context, true);
                // Resets page so the callback's rows replace the list rather than follow it.
                page = 0;
                data = cacheLoader.fetchTaoHaoList(2, page, loadCallback);
                if (data != null) {
                    LoadingIndicator.hideLoading();
                    Log.i(LOG_TAG, "\u83b7\u53d6\u5230\u7f13\u5b58\u6570\u636e\uff0c\u586b\u5145list");
                    // A fresh list replaces gifts and goes to the adapter; the callbacks read the
                    // field, so they use this list from then on.
                    gifts = new ArrayList<HotGiftsActivity>();
                    gifts.addAll(data.List);
                    listView.setVisibility(View.VISIBLE);
                    listView.onLoadComplete();
                    adapter.setGifts(gifts);
                    adapter.notifyDataSetChanged();
                } else {
                    Log.i(LOG_TAG, "\u672a\u83b7\u53d6\u5230\u7f13\u5b58\u6570\u636e");
                }
			}
 		}
 	}
}
