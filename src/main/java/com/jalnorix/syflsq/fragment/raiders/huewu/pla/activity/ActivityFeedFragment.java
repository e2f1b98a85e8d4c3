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
 * Pull-to-refresh feed of posts, fetched with the fragment's showType. Pages count from 0: a
 * refresh asks for page 0 and load-more asks for currentPage + 1.
 */
public class ActivityFeedFragment extends BaseFragment implements IXListViewListener {
	static final String TAG = ActivityFeedFragment.class.getSimpleName();
	public int showType = 2; // 列表类型 活动类
	private View rootView = null;
	XListView listView = null;
	public FeedListAdapter adapter = null;
	/**
	 * Raised by onLoadMore before the request. FeedResponseCallback resets it to 0 on refresh and
	 * lowers it again when a page comes back empty or its request fails.
	 */
	int currentPage = 0;
	private ActivityPostJson postJson = new ActivityPostJson();
	int itemCount = 0;
	boolean userVisible = false;
	/**
	 * FeedResponseCallback reads this when the answer arrives, so it must be set before each
	 * request.
	 */
	int requestMode = 1; //1 默认刷新,  2 加载更多
	private HttpCallback<ActivityPostJson> responseListener = new FeedResponseCallback(this);

	/**
	 * 创建Fragment实例
	 */
	public static ActivityFeedFragment newInstance(int showType) {
		ActivityFeedFragment f = new ActivityFeedFragment();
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
	 * Only the first load (firstLoad true) prepends the directly returned value. Every other
	 * call leaves the result to responseListener and hides the header 500 ms later.
	 */
	private void loadFeeds(int page, boolean firstLoad) {
		Log.i(TAG, "调用活动列表接口--------");
		ActivityPostJson json = api.fetchActivityPosts(showType, page, responseListener);
		if (json != null && json.List != null && firstLoad) {
			adapter.prependItems(json.List);
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
		} else { // 否则延时停止刷新
			new Handler().postDelayed(new FeedStopRefreshRunnable(this), 500);
		}
	}

	@Override
	public void onRefresh() {
		if (refreshing == false) {
			Log.i(TAG, "-------------刷新！");
			requestMode = 1;
			refreshing = true;
			loadFeeds(0, false);
		} else {
			Log.i(TAG, "-------------正在刷新！--本次不予操作");
		}
	}

	@Override
	public void onLoadMore() {
		if (loadingMore == false && refreshing == false) {
			Log.i(TAG, "-------------onLoadMore！");
			requestMode = 2;
			// Incremented before the request, e.g. after pages 0 and 1 this asks for 2.
			currentPage += 1;
			loadFeeds(currentPage, false);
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
		// The view is kept across onCreateView calls, so setup and the first load happen only
		// once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_activity_grid, null);
			listView = (XListView) rootView.findViewById(R.id.grid_view);
			listView.setPullLoadEnable(true);
			listView.setXListViewListener(this);
			adapter = new FeedListAdapter(this, getActivity(), listView);
			loader = new ImageFetcher(getActivity(), 240);
			loader.setLoadingImage(R.drawable.picbg_2);
            //API
			api = new ActivityPostApi(super.context);

			// 加载数据
			loadFeeds(currentPage, true);

		} else {
			// 在父View中将其移除
			ViewGroup parent = (ViewGroup) rootView.getParent();
			// A kept view may still have its old parent. Adding a view that has a parent throws,
			// so it is removed here first.
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume: clears the loader's exit-early flag and attaches the adapter
		// again.
		loader.setExitTasksEarly(false);
		listView.setAdapter(adapter);
	}

	// 获取是否用户可见
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Decides whether the callback shows the empty-list toast.
		this.userVisible = isVisibleToUser;
	}

}
