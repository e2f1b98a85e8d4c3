/*
 * Fragment showing one showType of activity posts in a pull-to-refresh XListView, filled through
 * ActivityGridAdapter. newInstance stores the type in the arguments. onCreateView builds the
 * views, adapter, image loader and API once, then requests page 0. onResume attaches the adapter.
 * Pulling down calls onRefresh and pulling up calls onLoadMore; both set loadMode and then send a
 * request whose result goes to GridJsonCallback. That callback reads and updates this fragment's
 * loadMode, currentPage, refreshing, userVisible, adapter and listView directly, so those fields
 * must stay visible within the package.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnorix.bbs.http.callback.RequestCallback;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.api.post.ActivityPostApi;
import com.jalnorix.syflsq.base.BaseFragment;
import com.jalnorix.syflsq.entity.ActivityPostJson;
import com.jalnorix.syflsq.fragment.raiders.bitmap.loader.ImageLoader;
import com.jalnorix.syflsq.xlistview.XListView;
import com.jalnorix.syflsq.xlistview.XListViewListener;

public class ActivityGridFragment extends BaseFragment implements XListViewListener {

    /**
     * GridJsonCallback also logs under this tag.
     */
    final static String TAG = ActivityGridFragment.class.getSimpleName();

    /**
     * Each instance's own value; onCreateView sets it from that instance's "SHOWTYPE" argument.
     */
    public int showType = 1;

    /**
     * Kept across onCreateView calls, so the views, adapter and loaded items are built only once
     * per instance and reused when the view is recreated.
     */
    private View rootView = null;
    /**
     * Read by GridJsonCallback and the stop-refresh runnables to close the header and footer.
     */
    XListView listView = null;
    public ActivityGridAdapter adapter = null;

    /**
     * 当前页
     */
    int currentPage = 0;

    private ActivityPostJson postJson = new ActivityPostJson();

    // /是否加载数据是否可见可用
    boolean userVisible = false;
    int unusedCount = 0;
    // /加载模式 1刷新 2更多
    int loadMode = 1;
    // 加载图片
    ImageLoader imageLoader;
    private ActivityPostApi api;
    private RequestCallback<ActivityPostJson> callback = new GridJsonCallback(this);
    /**
     * Set by onRefresh and cleared by the callback on any result. While it is true, onRefresh and
     * onLoadMore both ignore new requests.
     */
    boolean refreshing = false;
    private boolean loadingMore = false;

    /**
     * The type goes into the arguments so that onCreateView can read it back under the same
     * "SHOWTYPE" key.
     */
    public static ActivityGridFragment newInstance(int type) {
        ActivityGridFragment fragment = new ActivityGridFragment();
        Bundle args = new Bundle();
        args.putInt("SHOWTYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests one page through callback. Data returned directly with firstLoad set is put in front
     * and shown at once; otherwise the refresh header closes 500 ms later.
     */
    private void loadData(int pageindex, boolean firstLoad) {
        Log.i(TAG, "调用活动列表接口--------");
        // The response is delivered to callback; the return value is only used when it is non-null
        // and this is the first load.
        ActivityPostJson json = api.fetchActivityPosts(showType, pageindex, callback);
        if (json != null && json.List != null && firstLoad) {
            adapter.prependData(json.List);
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
        } else {
            // A Handler made with no arguments posts to the looper of the thread that called
            // loadData.
            Handler handler = new Handler();
            handler.postDelayed(new GridFragmentStopRefresh(this), 500);
        }
    }

    /**
     * !下拉 刷新
     */
    @Override
    public void onRefresh() {
        if (!refreshing) { // /表示如果正在加载数据
            Log.i(TAG, "-------------刷新！");

            // The mode must be set before loadData, because the callback chooses between its
            // refresh and load-more branches by reading it.
            loadMode = 1;
            refreshing = true;
            // Always asks for page 0, with firstLoad false, so a directly returned result is not
            // prepended here.
            loadData(0, false);
        } else {
            Log.i(TAG, "-------------正在刷新！--本次不予操作");
        }
    }

    /**
     * /上拉 加在更多
     */
    @Override
    public void onLoadMore() {
        if (!loadingMore && !refreshing) { // /表示如果正在加载数据
            Log.i(TAG, "-------------onLoadMore！");
            loadMode = 2;
            // Advanced before the request; the callback decrements it again when the page comes
            // back empty or the request fails.
            this.currentPage += 1;
            loadData(currentPage, false);
        } else {
            Log.i(TAG, "-------------正在 onLoadMore！        return");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * 更新 fragment 中view的信息
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "-------onCreateView");

        Bundle args = getArguments();
        // The fragment must be made through newInstance: without arguments, getArguments returns
        // null and this line throws.
        showType = args.getInt("SHOWTYPE");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_activity, null);
            listView = (XListView) rootView.findViewById(R.id.list);
            listView.setPullLoadEnable(true);
            listView.setXListViewListener(this);
            // adapter
            adapter = new ActivityGridAdapter(this, getActivity(), listView);
            // 加载图片
            imageLoader = new ImageLoader(getActivity(), 240);
            imageLoader.setLoadingImage(R.drawable.top_tab);
            api = new ActivityPostApi(context);
            // First request: currentPage is still 0 and firstLoad is true.
            loadData(currentPage, true);
        } else {
            // A reused rootView still belongs to its old container, and a view can have only one
            // parent, so it is detached before being returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on onCreateView having already run, since this is where imageLoader and listView
        // are created.
        imageLoader.setPauseWork(false);
        // The adapter is attached again on every resume, not only in onCreateView.
        listView.setAdapter(adapter);
    }

    /**
     * 获取该fragment 当前可见否
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // GridJsonCallback reads this flag and shows the empty-list toast after a refresh only
        // when the fragment is visible.
        userVisible = isVisibleToUser;
    }

}
