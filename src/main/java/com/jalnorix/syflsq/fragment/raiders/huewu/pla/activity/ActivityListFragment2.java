package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.api.post.ActivityPostApi;
import com.jalnorix.syflsq.base.BaseFragment;
import com.jalnorix.syflsq.entity.ActivityPostJson;
import com.jalnorix.syflsq.fragment.raiders.image.util.ImageFetcher;
import com.jalnorix.syflsq.xlistview.IXListViewListener;
import com.jalnorix.syflsq.xlistview.XListView;

/**
 * Pull-to-refresh list of activity posts, fetched with the fragment's showType. Pages count from
 * 0: a refresh asks for page 0 and load-more asks for currentPage + 1.
 */
public class ActivityListFragment2 extends BaseFragment  implements IXListViewListener {
	static final String TAG = ActivityListFragment2.class.getSimpleName();
	public int showType = 4; // 列表类型 活动类
	private View rootView = null;
	XListView listView = null;
	public ActivityListAdapter2 adapter = null;
	/**
	 * Raised by onLoadMore before the request. The callback resets it to 0 on refresh and lowers
	 * it again when a requested page comes back empty or its request fails.
	 */
	int currentPage = 0;
	private ActivityPostJson postJson = new ActivityPostJson();
	int itemCount = 0;
	boolean userVisible = false;
	/**
	 * ActivityResponseCallback reads this when the answer arrives, to choose between replacing the
	 * list and appending to it, so it must be set before each request.
	 */
	int requestMode = 1; //1 默认刷新,  2 加载更多
	private HttpCallback<ActivityPostJson> responseListener = new ActivityResponseCallback(this);

	/**
	 * 创建Fragment实例
	 */
	public static ActivityListFragment2 newInstance(int showType) {
		ActivityListFragment2 f = new ActivityListFragment2();
		Bundle args = new Bundle();
		args.putInt("SHOWTYPE", showType);
		f.setArguments(args);
		return f;
	}

	ImageFetcher loader;

	boolean refreshing = false;
	private boolean loadingMore = false;

	private ActivityPostApi api;

	/**
	 * The result is delivered both as a return value and through responseListener. Only the first
	 * load (firstLoad true) prepends the returned value. Every other call hides the refresh
	 * header 500 ms later through a Handler on the calling thread.
	 */
	private void loadActivities(int page, boolean firstLoad) {
		Log.i(TAG, "调用活动列表接口--------");
		ActivityPostJson json = api.fetchActivityPosts(showType, page, responseListener);
		if (json != null && json.List != null && firstLoad) {
			adapter.prependItems(json.List);
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
		} else { // 否则延时停止刷新
			new Handler().postDelayed(new ListStopRefreshRunnable(this), 500);
		}
	}

	@Override
	public void onRefresh() {
		if (refreshing == false) {
			Log.i(TAG, "-------------刷新！");
			requestMode = 1;
			refreshing = true;
			loadActivities(0, false);
		} else {
			Log.i(TAG, "-------------正在刷新！--本次不予操作");
		}
	}

	@Override
	public void onLoadMore() {
		if (loadingMore == false && refreshing == false) {
			Log.i(TAG, "-------------onLoadMore！");
			requestMode = 2;
			// Incremented before the request so the next page is asked for, e.g. after pages 0 and
			// 1 this asks for 2.
			currentPage += 1;
			loadActivities(currentPage, false);
		} else {
			Log.i(TAG, "-------------正在 onLoadMore！        return");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "-------onCreateView");
		// getInt gives 0 when SHOWTYPE is absent.
		this.showType = getArguments().getInt("SHOWTYPE");
		// The inflated view is kept across onCreateView calls, so views, adapter, loader, api and
		// the first load are set up only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_activity_grid, null);
			listView = (XListView) rootView.findViewById(R.id.grid_view);
			listView.setPullLoadEnable(true);
			listView.setXListViewListener(this);
			adapter = new ActivityListAdapter2(this, getActivity(), listView);
			loader = new ImageFetcher(getActivity(), 240);
			loader.setLoadingImage(R.drawable.picbg_2);
            //API
			api = new ActivityPostApi(super.context);

			// 加载数据
			loadActivities(currentPage, true);

		} else {
			// 在父View中将其移除
			ViewGroup parent = (ViewGroup) rootView.getParent();
			// A kept view may still sit in its old parent. Adding a view that already has a parent
			// throws, so it is detached first.
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onResume() {
		Log.i(TAG, "onResume");
		super.onResume();
		// Runs on every resume: the image loader's exit-early flag is cleared and the adapter is
		// attached again.
		loader.setExitTasksEarly(false);
		listView.setAdapter(adapter);
	}

	// 获取是否用户可见
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// userVisible decides whether the callback shows the empty-list toast.
		this.userVisible = isVisibleToUser;
	}

}
