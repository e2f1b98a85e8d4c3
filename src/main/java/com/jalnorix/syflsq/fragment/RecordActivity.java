/*
 * Shows the claim-record screen: two text tabs over a ViewPager holding a gift-record page and a
 * mall-order page, with a cursor image under the tabs. onCreate sets the layout and runs initUi.
 * Tab clicks and page changes go to RecordTabClickListener and RecordPageChangeListener, which
 * both receive this activity. The title bar is set up again on each resume.
 */
package com.jalnorix.syflsq.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.fragment.user.LiBaoFragment;
import com.jalnorix.syflsq.fragment.user.MallOrderFragment;
import com.jalnorix.syflsq.util.TitleBarManager;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity {
	
	private TitleBarManager titleManager = null;
	
	/** 头部切换标签 **/
	TextView giftTab, realItemTab;
	
	/** Viewpager, 游标 **/
	ViewPager pager ;
	ImageView cursor;
	
	// 游标宽度
	int cursorWidth ;
	// 游标位移
	int cursorOffset = 0;
	// 当前页码
	int currentIndex = 0;
	// 选中颜色
	int selectedColor ;
	int unselectedColor ;
	
	// fragments
	private List<Fragment> fragments;
	
	private void initUi() {
		// The colors are read first because initTabs applies them.
		selectedColor = getResources().getColor(R.color.tab_selected);
		unselectedColor = getResources().getColor(R.color.tab_unselected);
		
		initCursor();
		initTabs();
		initPager();
	}

	private void initPager() {
		// pager
		pager = (ViewPager) findViewById(R.id.record_pager);
		// fragments
		fragments = new ArrayList<Fragment>();
		// Page 0 is the gift list and page 1 the order list, matching the indices given to the tab
		// listeners in initTabs.
		fragments.add(new LiBaoFragment());
		fragments.add(new MallOrderFragment());
		pager.setAdapter(new RecordPagerAdapter(this, getSupportFragmentManager(), fragments));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new RecordPageChangeListener(this));
	}
	
	private void initTabs() {
		giftTab = (TextView) findViewById(R.id.record_tab_gift);
		realItemTab = (TextView) findViewById(R.id.record_tab_real_item);
		// The gift tab starts selected, matching setCurrentItem(0) in initPager.
		giftTab.setTextColor(selectedColor);
		realItemTab.setTextColor(unselectedColor);
		
		giftTab.setText("礼包");
		realItemTab.setText("实物周边");
		
		giftTab.setOnClickListener(new RecordTabClickListener(this, 0));
		realItemTab.setOnClickListener(new RecordTabClickListener(this, 1));
	}
	

	/**
	 * 初始化当前游标位置
	 */
	private void initCursor() {
		cursor = (ImageView) findViewById(R.id.record_tab_cursor);
		
		Bitmap bitmapCursor = BitmapFactory.decodeResource(getResources(),
				R.drawable.tab_cursor);
		// The bitmap is decoded only to read the cursor's width.
		cursorWidth = bitmapCursor.getWidth();
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Centers the cursor within the first half of the screen: a width of 1080 px and a 200 px
		// cursor give (540 − 200) / 2 = 170 px. Integer division drops any remainder.
		cursorOffset = (metrics.widthPixels/2 - cursorWidth) /2 ;
		
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0 );
		cursor.setImageMatrix(matrix);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		
		initUi();
	}

	@Override
	protected void onResume() {
		if ( titleManager == null ) {
			titleManager = TitleBarManager.getInstance();
		}
		// init(this) is repeated on each resume to attach the shared TitleBarManager to this
		// activity before the title is set.
		titleManager.init(this);
		titleManager.showSecondContainer();
		titleManager.setTitle("领取记录");
		super.onResume();
	}

	
	
}
