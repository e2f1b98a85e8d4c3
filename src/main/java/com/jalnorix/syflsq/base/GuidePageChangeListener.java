/*
 * Records the selected guide page for GuideActivity and hides the pager's overscroll glow. It does
 * this with edge effect objects read by reflection from the pager's private fields.
 */
package com.jalnorix.syflsq.base;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;

import java.lang.reflect.Field;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {


  final GuideActivity activity ;

  private EdgeEffectCompat leftEdge;
  private EdgeEffectCompat rightEdge;

  GuidePageChangeListener(GuideActivity activity)
  {
    this.activity = activity;
    // Grab the pager's edge effects by reflection so the overscroll glow can be suppressed
    try
    {
      // getDeclaredField searches only the pager's runtime class. If a field is absent or not an
      // EdgeEffectCompat, the exception is caught and both edges stay null.
      Field leftEdgeField = activity.viewPager.getClass().getDeclaredField("mLeftEdge");
      Field rightEdgeField = activity.viewPager.getClass().getDeclaredField("mRightEdge");
      if (leftEdgeField != null && rightEdgeField != null)
      {
        leftEdgeField .setAccessible(true);
        rightEdgeField .setAccessible(true);
        leftEdge = (EdgeEffectCompat) leftEdgeField.get(activity.viewPager);
        rightEdge = (EdgeEffectCompat) rightEdgeField.get(activity.viewPager);
      }
    } catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onPageSelected(int position)
  {
    // GuideActivity.onScroll compares this value with the last index to detect a swipe past the
    // final page.
    activity.currentPage = position;
  }

  @Override
  public void onPageScrollStateChanged(int state) {}
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    if (leftEdge != null && rightEdge != null)
    {
      // Finishing and zeroing both edges on every scroll callback keeps the glow from being drawn.
      leftEdge.finish();
      rightEdge.finish();
      leftEdge.setSize(0, 0);
      rightEdge.setSize(0, 0);
    }
  }

}
