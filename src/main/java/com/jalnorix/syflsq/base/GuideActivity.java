/*
 * Shows the first-run guide as pages in a MyViewPager. GuidePagerAdapter builds the pages, and
 * GuidePageChangeListener stores the selected page in currentPage. GuideTouchListener feeds pager
 * touches to gestureDetector, which calls this activity's gesture methods. The helpers read the
 * package-private fields directly, so each field must be set before a helper uses it.
 */
package com.jalnorix.syflsq.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalnorix.lib.util.PreferenceUtil;
import com.jalnorix.lib.widget.MyViewPager;
import com.jalnorix.syflsq.R;

public class GuideActivity extends Activity implements GestureDetector.OnGestureListener {
	MyViewPager viewPager;
	Context context;
	int currentPage;
	GestureDetector gestureDetector;

	public static final int[] guideImages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		context = this;
		viewPager = (MyViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(new GuidePagerAdapter(this));
		gestureDetector = new GestureDetector(this, this);
		viewPager.setOnTouchListener(new GuideTouchListener(this));
		// The page change listener reflects on viewPager in its constructor, so viewPager must
		// already be assigned here.
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Swiping further on the last page marks the guide as seen
		if (currentPage == guideImages.length - 1 && distanceX > 25.0f) {
			// A positive distanceX means the finger moved left. Setting -1 stops later scroll
			// events from writing the preference again until onPageSelected stores a real page.
			currentPage = -1;
			PreferenceUtil.getInstance(this).putBoolean("guide", false);
			// Returning true makes GuideTouchListener consume the event, so the pager does not
			// handle it.
			return true;
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
