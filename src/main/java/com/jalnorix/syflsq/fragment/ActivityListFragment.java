/*
 * Builds a four-tab screen from a row of text labels, a sliding indicator image and a ViewPager
 * that holds four child fragments. initialize wires these in a fixed order. After that,
 * TabClickListener and ActivityPageChangeListener keep labels, indicator and pager in step by
 * reading and writing this fragment's package-private fields: the colors, currentPage, the
 * indicator geometry and the views. A tab click recolors the labels and asks the pager for that
 * page. The pager's page-selected callback then slides the indicator and recolors the labels.
 */
package com.jalnorix.syflsq.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.base.BaseFragment;
import com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity.ActivityFeedFragment;
import com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity.ActivityGridFragment;
import com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity.ActivityListFragment2;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment extends BaseFragment {

	protected static final String TAG = ActivityListFragment.class.getSimpleName();

	/**
	 * Left margin of the indicator inside one tab, in pixels; setupIndicator sets it and
	 * ActivityPageChangeListener's constructor reads it once.
	 */
	int indicatorOffset = 0;
	int selectedColor;
	int normalColor;

	/**
	 * Index of the page the indicator was last moved to; the page listener animates from this
	 * value and then overwrites it.
	 */
	int currentPage = 0;
	ImageView indicatorImage;

	ViewPager viewPager;

	/**
	 * Pixel width of the indicator, taken from the decoded drawable bitmap rather than from the
	 * ImageView.
	 */
	int indicatorWidth;

	TextView allTab;

	TextView promoTab;

	TextView aroundTab;

    TextView giftTab;

	private View rootView;
	private List<Fragment> fragments;

	/**
	 * Order matters. Colors must be loaded before setupTabLabels uses them. setupViewPager runs
	 * last because its page listener reads indicatorOffset and indicatorWidth in its constructor, and
	 * setupIndicator sets them.
	 */
	private void initialize() {
		selectedColor = getResources().getColor(R.color.activity_selected);
		normalColor = getResources().getColor(R.color.activity_tab_normal);

		setupIndicator();

		setupTabLabels();

		setupViewPager();

	}

	private void setupViewPager() {
		viewPager = (ViewPager) rootView.findViewById(R.id.pager);
		
		// Pager position equals list index, so positions 0 to 3 line up with the tab indexes 0 to
		// 3 that TabClickListener passes to setCurrentItem.
		fragments = new ArrayList<Fragment>();
		fragments.add(com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity.ActivityListFragment
				.newInstance(0));
		fragments.add(new ActivityGridFragment()
				.newInstance(1));
		fragments.add(new ActivityFeedFragment()
				.newInstance(2));
        fragments.add(new ActivityListFragment2()
                .newInstance(4));

        viewPager.setAdapter(new ActivityPagerAdapter(this, getFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ActivityPageChangeListener(this));
	}

	private void setupTabLabels() {
		allTab = (TextView) rootView.findViewById(R.id.tab_all);
		promoTab = (TextView) rootView.findViewById(R.id.tab_promotion);
		aroundTab = (TextView) rootView.findViewById(R.id.tab_near);
        giftTab = (TextView) rootView.findViewById(R.id.tab_gift);

		allTab.setTextColor(selectedColor);
		promoTab.setTextColor(normalColor);
		aroundTab.setTextColor(normalColor);
        giftTab.setTextColor(normalColor);

		allTab.setText("全部");
		promoTab.setText("超票活动");
		aroundTab.setText("周边活动");
        giftTab.setText("礼包活动");

		allTab.setOnClickListener(new TabClickListener(this, 0));
		promoTab.setOnClickListener(new TabClickListener(this, 1));
		aroundTab.setOnClickListener(new TabClickListener(this, 2));
        giftTab.setOnClickListener(new TabClickListener(this, 3));
	}

	private void setupIndicator() {
		indicatorImage = (ImageView) rootView.findViewById(R.id.tabs_indicator);
		indicatorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.activity_tabs_indicator_bg).getWidth();

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);

		// Example: a 1080 px screen and a 120 px indicator give 1080 / 4 = 270 px per tab and an
		// offset of (270 - 120) / 2 = 75, which centers the indicator in the first tab; integer
		// division drops any remainder.
		int screenWidth = metrics.widthPixels;

		// 每个TAB占屏幕的1/4，使指示器在TAB中居中
        indicatorOffset = (screenWidth / 4 - indicatorWidth) / 2;

		// The offset is applied through the image matrix, which the ImageView honors only with
		// ScaleType.MATRIX, so the layout has to set that scale type.
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorOffset, 0);

		indicatorImage.setImageMatrix(matrix);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with no parent, so the root layout params in tabs_for_activities are not
		// resolved against container; context is inherited, since it is not declared here.
		View parent = LayoutInflater.from(context).inflate(
				R.layout.tabs_for_activities, null);
		rootView = parent;

		initialize();
		return rootView;
	}
}
