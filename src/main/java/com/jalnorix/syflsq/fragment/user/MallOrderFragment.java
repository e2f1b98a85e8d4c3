/*
 * Shows mall orders in an XListView, loading them page by page through MallApi. initView requests
 * page 0 and shows a loading dialog. Each later page is requested by load-more, which posts
 * MallOrderLoadMoreRunnable with a 500 ms delay. MallOrderLoadCallback appends results to
 * adapter.list, stops the list indicators through onLoadFinished and moves page. Pull-to-refresh
 * is turned off, and a refresh only stops the indicators.
 */
package com.jalnorix.syflsq.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.app.adapter.MallOrderAdapter;
import com.valrerel.app.api.MallApi;
import com.valrerel.app.json.MallOrderListJson;
import com.valrerel.app.widget.XListView;
import com.valrerel.app.widget.XListViewListener;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.base.BaseFragment;

import java.util.ArrayList;

public class MallOrderFragment extends BaseFragment implements XListViewListener {

    XListView listView;
    MallOrderAdapter adapter;
    MallApi orderApi;
    /**
     * Holds the last result with entries and stays null until one arrives, which lets the callback
     * tell a list that was never filled from the end of the data.
     */
    MallOrderListJson lastResult;
    private Handler handler;

    /**
     * Next page to request; the callback raises it after each page with entries.
     */
    int page = 0;
    TextView emptyText;
    private Context activity;
    DataCallback<MallOrderListJson> loadCallback = new MallOrderLoadCallback(this);
    private View rootView;

    /**
     * Called by every result and by a refresh, so both indicators stop, whichever one was running.
     */
    final void onLoadFinished() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {

        // Only stops the indicators after the delay; no request is made.
        handler.postDelayed(new MallOrderRefreshRunnable(this), 500);
    }

    @Override
    public void onLoadMore() {
        // After 500 ms, requests the current page; its result stops the indicators.
        handler.postDelayed(new MallOrderLoadMoreRunnable(this), 500);
    }

    private void initView(){
        rootView = View.inflate(activity, R.layout.fragment_mall_order, null);
        listView = (XListView)rootView.findViewById(R.id.mall_order_listview);
        listView.setXListViewListener(this);
        {
            // Load-more stays enabled until the callback gets an empty page and turns it off.
            listView.setPullLoadEnable(true);
            listView.setPullRefreshEnable(false);
        }
        emptyText = (TextView)rootView.findViewById(R.id.mall_order_emptytext);

        adapter = new MallOrderAdapter(activity, new ArrayList<>());
        listView.setAdapter(adapter);

        // Created on the thread running onCreateView, so posted runnables run there. It must exist
        // before onRefresh or onLoadMore post to it.
        handler = new Handler();
        orderApi = new MallApi(activity);
        page = 0;
        // The request goes out before the dialog is shown; the callback dismisses the dialog.
        orderApi.getOrderList(page, loadCallback);
        LoadingDialog.show(activity, false);
    }

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle savedInstanceState) {
        // activity must be set before initView builds the views and the API from it.
        activity=getActivity();
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
