/*
 * Lists gifts related to the game name passed in the keyword extra. onCreate requests page 0 with
 * 20 items, and RelevantGiftCallback attaches the adapter. Pulling the footer runs
 * RelevantRefreshListener, which raises pageIndex and appends results through
 * RelevantLoadMoreCallback. The callbacks share this activity's package-private fields (gifts, the
 * adapters, pageIndex, isLingHao), and isLingHao chooses the adapter type.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.lib.widget.PullToRefreshView;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.api.search.GiftSearchApi;
import com.jalnorix.syflsq.util.TitleBarManager;
import com.jalnorix.syflsq.entity.HotGiftsActivity;
import com.jalnorix.syflsq.fragment.adapter.LiBaoAdapter;
import com.jalnorix.syflsq.fragment.adapter.LingHaoAdapter;

import java.util.ArrayList;
import java.util.List;

public class LibaoRelevantActivity extends BaseActivity
{
	private static final String TAG = LibaoRelevantActivity.class.getSimpleName();
	ListView listView;

	LiBaoAdapter normalAdapter;
	LingHaoAdapter lingHaoAdapter;

	GiftSearchApi relevantApi;
	// 应用名
	String keyword;
	int pageIndex, pageSize;
	//是否展示领号样式
	boolean isLingHao;

	List<HotGiftsActivity> gifts = new ArrayList<HotGiftsActivity>();
	private TitleBarManager titleManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.libao_relevant);
		listView = (ListView) findViewById(R.id.recommed_lv);
		keyword = getIntent().getStringExtra("keyword");
		// The keyword extra must be present, since replace is called on it. Spaces are removed, so
		// "A B" is searched as "AB".
		keyword = keyword.replace(" ", "");
		// Defaults to true here, while LiBaoInfoActivity defaults to false.
		isLingHao = getIntent().getBooleanExtra("isLingHao", true);
		Log.i(TAG, "isLingHao=========="+isLingHao);
		pageIndex = 0;
		pageSize = 20;
		relevantApi = new GiftSearchApi(context);
		relevantApi.searchGifts(keyword,0,pageIndex, pageSize, new RelevantGiftCallback(this));
		LoadingDialog.show(context);
		
		final PullToRefreshView view = (PullToRefreshView) findViewById(R.id.lib_pull_refresh_view);
		view.setPullRefreshEnabled(false);
		view.setOnFooterRefreshListener(new RelevantRefreshListener(this,view));
	}

	@Override
	protected void onResume()
	{
		if (titleManager == null)
			titleManager = TitleBarManager.getInstance();

		titleManager.init(this);

		titleManager.showSecondContainer();
		titleManager.setTitle("相关礼包");
		super.onResume();
	}
}
