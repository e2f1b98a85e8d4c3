/*
 * Builds the home screen: a pull-to-refresh gift list whose header holds a banner carousel, a
 * strip of hot boards, an activity-post list and a tab that switches between recommended and hot
 * gifts. onCreateView requests home data and builds the views, and onViewCreated fills them from
 * whatever that request returned. HomeInfoCallback and BannerCallback refill the views when
 * results arrive. Listener classes in this package read and write the package-private fields, so
 * those fields are state shared with them.
 */
package com.jalnorix.syflsq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.widget.MyOptionTab;
import com.jalnorix.lib.image.ImageLoaderUtils;
import com.jalnorix.lib.widget.ViewFlow;
import com.jalnorix.lib.widget.ViewFlowCircleIndicator;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.api.home.HomeBannerApi;
import com.jalnorix.syflsq.api.home.HomeInfoApi;
import com.jalnorix.syflsq.base.BaseFragment;
import com.jalnorix.syflsq.entity.HomeBannerJson;
import com.jalnorix.syflsq.entity.HomeBannerJson.HomeBannerEntity;
import com.jalnorix.syflsq.entity.HomeInfoResponse;
import com.jalnorix.syflsq.entity.HotBoards;
import com.jalnorix.syflsq.fragment.adapter.ActivityPostsAdapter;
import com.jalnorix.syflsq.widget.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

	/**
	 * Also used by HomeInfoCallback and OptionChangeListener for their log lines.
	 */
	protected static final String TAG = HomeFragment.class.getSimpleName();
	/** * fragment的视图 */
	View rootView;
	/** * 首页banner区域 */
	FrameLayout bannerContainer;
	/** * Banner */
	ViewFlow bannerFlow;
	/** * Banner的适配器 */
	BannerAdapter bannerAdapter;
	/** * Banner的标题 */
	TextView bannerTitle;
	/** * Banner的指示器 */
	ViewFlowCircleIndicator bannerIndicator;
	/** * 首页数据请求接口 */
	HomeInfoApi homeDataSource;
	/** * 数据请求接口 */
	com.jalnorix.syflsq.api.home.HomeBannerApi bannerDataSource;
	/** * headerView */
	View headerView;
	/** * 上下文 */
	Context activity;
	/** * 首页 请求到的数据 */
	HomeInfoResponse homeData;
	/** * 下拉刷新 */
	PullToRefreshListView refreshList;
	/** * 列表 */
	ListView postList;
	/** * 圈子的父容器 */
	private LinearLayout boardContainer;
	/** * 轮播图的数据 */
	List<HomeBannerEntity> banners = new ArrayList<HomeBannerEntity>();
	/** * 首页适配器 */
	com.jalnorix.syflsq.fragment.adapter.HotGiftsAdapter giftAdapter;
	/** * 是否加载过banner */
	boolean bannerLoaded;
	/** * myOptionTab */
	private MyOptionTab optionTab;
	/** * 首页数据请求回调 */
	DataCallback<HomeInfoResponse> homeCallback = new HomeInfoCallback(this);
	/**
	 * Banner数据请求回调
	 */
	DataCallback bannerCallback = new BannerCallback(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		activity = getActivity();
		// Inflated with a null parent, so no parent layout params are applied to the root.
		rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_home, null);
		homeDataSource = new HomeInfoApi(activity);
		// Must follow the HomeInfoApi creation above, because loadHome calls it; loadHome only
		// stores its result, and the views are filled later in onViewCreated.
		loadHome();
		initListView(rootView);
		return rootView;
	}
	
	/**
	 * 填充缓存的View
	 */
	private void fillCachedViews() {
		// A non-null homeData comes from the request made in loadHome. Each section is filled from
		// it, and the gift list starts on the recommended set.
		if ( homeData != null ) {
			Log.i(TAG, "获取到首页缓存数据、填充界面！");
			addHotBoards(homeData.HotBoards);
			postList.setAdapter(new ActivityPostsAdapter(homeData.ActivityPosts, activity));
			setListViewHeight(postList);
			// Replaces the GiftTypeAdapter that initListView set.
			giftAdapter = new com.jalnorix.syflsq.fragment.adapter.HotGiftsAdapter(activity, homeData.RecomGiftsActivity, 1);
			refreshList.setAdapter(giftAdapter);
		} else {
			Log.i(TAG, "未获取到首页缓存数据");
			// An empty response keeps homeData non-null so OptionChangeListener can dereference
			// it; its lists stay null until HomeInfoCallback replaces it.
			homeData = new HomeInfoResponse();
			giftAdapter = new com.jalnorix.syflsq.fragment.adapter.HotGiftsAdapter(activity, homeData.RecomGiftsActivity, 1);
			refreshList.setAdapter(giftAdapter);
		}
		// Runs in both branches; bannerDataSource already exists because initListView ran in
		// onCreateView.
		refreshBanner();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.i(TAG, "onViewCreated");
		fillCachedViews();
	}

	/**
	 * 初始化列表
	 * 
	 * @param rootView
	 */
	private void initListView(View rootView) {
		// 获取控件
		refreshList = (PullToRefreshListView) rootView.findViewById(R.id.refresh_list);
		// refreshList
		refreshList.setMode(PullToRefreshBase.Mode.BOTH);
		// Mode.BOTH enables both pull-down and pull-up, and RefreshListener handles each.
		refreshList.setOnRefreshListener(new RefreshListener(this));
		
		headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_header, null);
		{	// 找控件
			optionTab = (MyOptionTab) headerView.findViewById(R.id.optionTab);
		}
		// refreshList 添加listview到header
		((ListView) refreshList.getRefreshableView()).addHeaderView(headerView , null , false);
		// 适配器
		refreshList.setAdapter(new com.jalnorix.syflsq.fragment.adapter.GiftTypeAdapter(activity));
		
		// postList and boardContainer sit inside the header, so they scroll with the gift list;
		// this is why setListViewHeight sizes postList to show every row.
		postList = (ListView) headerView.findViewById(R.id.post_list);
		boardContainer = (LinearLayout) headerView.findViewById(R.id.boardContainer);
		
		//获取bannner布局
		bannerContainer = (FrameLayout) headerView.findViewById(R.id.bannerContainer);
		// banner数据接口
		bannerDataSource = new HomeBannerApi(getActivity());
		
		//绑定optiontab
		bindOptionTab();
	}

	/**
	 * 请求首页
	 */
	private void loadHome() {
		// The returned response may be null and is kept in homeData; results delivered later go
		// through homeCallback.
		homeData = homeDataSource.fetchHomeInfo(homeCallback);
	}

	/**
	 * Requests banners through bannerCallback and also uses the returned value directly. On the
	 * first non-empty result, setupBanner runs, bannerLoaded turns true and refreshBanner calls
	 * itself once. In that nested call bannerLoaded is already true, so it only updates and
	 * recurses no further. Null or empty results leave the current banners and views as they are.
	 */
	final void refreshBanner() {
		HomeBannerJson json = bannerDataSource.fetchBanner(bannerCallback);
		if (json != null && json.List != null && json.List.size() > 0) {
			if (banners != null) {
				banners.clear();
			}
			// Replaces the reference instead of copying, unlike BannerCallback, which adds into
			// the existing list; updateBanner hands the new list to the adapter.
			banners = json.List;
			if (!bannerLoaded) {
				setupBanner();
				bannerLoaded = true;
				refreshBanner();
			}
			updateBanner();
		}
	}

	/**
	 * Looks up the carousel views only while either of them is missing, then builds a fresh
	 * adapter over banners. Must run before updateBanner, which dereferences bannerAdapter,
	 * bannerFlow and bannerIndicator; both callers guard this with bannerLoaded.
	 */
	final void setupBanner() {
		if (bannerFlow == null || bannerTitle == null) {
			bannerFlow = (ViewFlow) bannerContainer.findViewById(R.id.bannerFlow);
			bannerTitle = (TextView) bannerContainer.findViewById(R.id.bannerTitle);
			bannerIndicator = (ViewFlowCircleIndicator) bannerContainer.findViewById(R.id.bannerIndicator);
		}
		// 轮播的适配器
		bannerAdapter = new BannerAdapter(getActivity(), banners, bannerTitle);
		bannerFlow.setAdapter(bannerAdapter);
		// Side buffer and starting selection are both set to the banner count, for example 3 for
		// three banners; updateBanner resets them the same way after each data change.
		bannerFlow.setSideBuffer(banners.size());
		bannerFlow.setSelection(banners.size());
		bannerFlow.setFlowIndicator(bannerIndicator);
		// Advances automatically every 4000 ms, that is, every 4 seconds.
		bannerFlow.setTimeSpan(4000L);
		bannerFlow.startAutoFlow();
		
		updateBanner();
	}

	/**
	 * Pushes the current list to the adapter and reapplies the size-based buffer and selection, so
	 * a changed banner count takes effect; the indicator is refreshed last.
	 */
	final void updateBanner() {
		bannerAdapter.setBanners(banners);
		bannerFlow.setSideBuffer(banners.size());
		bannerFlow.setSelection(banners.size());
		bannerIndicator.refresh();
	}

	/**
	 * 绑定OptionTab
	 */
	private void bindOptionTab() {
		optionTab.setOptionChangeListener(new OptionChangeListener(this));
	}

	/**
	 * Sets a fixed height equal to all rows plus the dividers between them, so the list shows
	 * every row inside the outer list's header instead of scrolling by itself. Does nothing if
	 * there is no adapter.
	 */
	public void setListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
				View listViewItem = listAdapter.getView(i, null, listView);
				// measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
				// natural size.
				listViewItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listViewItem.getMeasuredHeight(); // 统计所有子项的总高度
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers sit only between rows: 3 rows of 100 px with a 2 px divider give 300 + 2 ×
			// 2 = 304. The max keeps zero rows at height 0 instead of minus one divider.
			params.height = totalHeight	+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
			listView.setLayoutParams(params);
		}
	}

	/**
	 * 填充首页热门圈子
	 * @param list 热门圈子列表
	 */
	public void addHotBoards(List<HotBoards> list) {
		// Clears the old items first, so filling from the first result and then from a later one
		// does not duplicate boards. list must be non-null, since size() is called on it directly.
		boardContainer.removeAllViews();
		for(int i = 0; i < list.size(); i++) {
			View item = LayoutInflater.from(activity).inflate(R.layout.fragment_home_board_item_layout, null);
			TextView title = (TextView) item.findViewById(R.id.board_name);
			ImageView icon = (ImageView) item.findViewById(R.id.board_icon);
			HotBoards data = list.get(i);
			// The board Id is stored as the view tag; the click listener below receives the same
			// HotBoards object.
			item.setTag(data.Id);
			title.setText(data.Title);
			ImageLoaderUtils.displayImage(icon, data.Icon);
			item.setOnClickListener(new HotBoardClickListener(this, data));
			boardContainer.addView(item);
		}
	}

}
