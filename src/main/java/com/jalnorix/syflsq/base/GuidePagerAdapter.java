/*
 * Supplies GuideActivity's pager with one page per guideImages entry. Every page but the last is a
 * full-size image; the last is an inflated layout holding the enter button.
 */
package com.jalnorix.syflsq.base;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnorix.syflsq.R;

public class GuidePagerAdapter extends PagerAdapter {
	
	final GuideActivity activity;
	

	public GuidePagerAdapter(GuideActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return GuideActivity.guideImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so an identity check is the match test.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view;
		
		// With four images, position 3 gets the enter layout and positions 0 to 2 show guide_1 to
		// guide_3.
		if ( position == GuideActivity.guideImages.length - 1) {
			// Inflating with a null root drops the layout's own root params, so addView supplies
			// default ones. activity.context is set in GuideActivity.onCreate.
			View enterView = LayoutInflater.from(activity.context).inflate(R.layout.guide_view_enter, null);
			enterView.findViewById(R.id.iv_guide_enter).setOnClickListener(new GuideEnterListener(this));
			view = enterView;
			container.addView(view);
		} else {
			view = new ImageView(container.getContext());
			ImageView imageView =  (ImageView)view;
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(GuideActivity.guideImages[position]);
			
			ViewPager.LayoutParams params = new ViewPager.LayoutParams();
			params.height = ViewPager.LayoutParams.FILL_PARENT;
			params.width = ViewPager.LayoutParams.FILL_PARENT;
			container.addView(view, params);
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
