/*
 * Shows a paged list of gift entries fetched through LiBaoApi with the fixed type 4. items is the
 * one list shared by LiBaoListAdapter and both callbacks. loadCallback handles the first load and
 * load-more, refreshCallback handles pull-to-refresh, and page tells each whether to clear items
 * first or append. When getLiBaoList returns a non-null result directly, it is shown at once and
 * kept in the static cachedJson. While the view exists, a registered broadcast receiver triggers a
 * refresh on each broadcast.
 */
package com.jalnorix.syflsq.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.db.entity.LiBaoListInfo;
import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.api.LiBaoApi;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.util.AppUtils;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.bbs.widget.OnRefreshListener;
import com.jalnorix.syflsq.R;

import java.util.ArrayList;
import java.util.List;

public class LiBaoFragment extends Fragment implements OnRefreshListener {

    private static final String TAG = null;
    RelativeLayout headerLayout;
    MyListView listView;
    List<LiBaoListInfo> items = new ArrayList<LiBaoListInfo>();
    LiBaoListAdapter adapter;
    LiBaoApi api;
    RelativeLayout emptyLayout;
    TextView emptyText;
    /**
     * Static, so it outlives this instance; onHiddenChanged reloads only while it is still null.
     */
    public static LiBaoListJson cachedJson;

    /**
     * Zero-based page last requested; at 0 the next result replaces items, above 0 it is appended.
     */
    int page = 0;
    Context context;

    private View rootView;

	/**
	 * Runs from onCreateView each time the view is created, so page is reset and the list is
	 * rebuilt every time. loadCallback is already set here because field initializers run during
	 * construction, before onCreateView.
	 */
	private void initView(){
        rootView = View.inflate(context, R.layout.fragment_libao, null);
        headerLayout = (RelativeLayout)rootView.findViewById(R.id.title_header_layout);
        emptyLayout = (RelativeLayout)rootView.findViewById(R.id.g_empty_layout);
        emptyText = (TextView)rootView.findViewById(R.id.g_emptytext);
        adapter = new LiBaoListAdapter(context, items,4);
        listView = (MyListView)rootView.findViewById(R.id.libao_listview);
        listView.setonRefreshListener(this);

        listView.setAdapter(adapter);

        page = 0;
        api = new LiBaoApi(context);
        LoadingDialog.show(context,true);
        // A non-null return is shown without waiting for loadCallback, following the same page
        // rules.
        cachedJson = api.getLiBaoList(4,page,loadCallback);
        if(cachedJson != null){
            LoadingDialog.dismiss();
            if (cachedJson.List.size() > 0) {
                if(page <= 0){
                    items.clear();
                }
                items.addAll(cachedJson.List);
                listView.setVisibility(View.VISIBLE);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }else{
                // With page 0, an empty result clears the list, so no stale entries stay on
                // screen.
                if(page == 0){
                    items.clear();
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }else{
                    listView.onNoMoreData();
                }
            }
        }

        // Paired with the unregister in onDestroyView through the same action string.
        AppUtils.registerReceiver(context,"com.jalnorix.bbs.action.LiBaoLingQu",new LiBaoReceiverListener(this));
    }

    /**
     * There are separate callbacks because a load appends and ends the load-more state, while a
     * refresh replaces items and ends the pull-refresh state.
     */
    DataCallback loadCallback = new LiBaoLoadCallback(this);
    DataCallback refreshCallback = new LiBaoRefreshCallback(this);

    @Override
    public void onLoadMore() {
        // Raised before the request, so loadCallback sees page above 0 and appends; after two
        // load-mores page is 2.
        page++;
        api.getLiBaoList(4,page,loadCallback);
    }

    @Override
    public void onRefresh() {
        // Reset to 0 so refreshCallback clears items before adding the first page.
        page = 0;
        api.getLiBaoList(4,page,refreshCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle savedInstanceState) {
        context=getActivity();
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        AppUtils.unregisterReceiver(context,"com.jalnorix.bbs.action.LiBaoLingQu");
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, hidden + "=======onHiddenChanged======" + cachedJson);
        // Reloads when the fragment is shown again while cachedJson is still null. api is created
        // in initView, so the view must have been created first.
        if (!hidden && cachedJson == null) {
            LoadingDialog.show(context, true);
            page = 0;
            cachedJson = api.getLiBaoList(4,page, loadCallback);
            if(cachedJson != null){
                LoadingDialog.dismiss();
                // This replaces the list object; adapter.setItems below and the callbacks, which
                // read fragment.items, then all use the new list.
                items = new ArrayList<LiBaoListInfo>();
                if (cachedJson.List.size() > 0) {
                    if(page <= 0){
                        items.clear();
                    }
                    items.addAll(cachedJson.List);
                    listView.setVisibility(View.VISIBLE);
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }else{
                    if(page == 0){
                        listView.setVisibility(View.VISIBLE);
                        items.clear();
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                    }else{
                        listView.onNoMoreData();
                    }
                }
            }

        }
    }
}
