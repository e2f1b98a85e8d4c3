/*
 * Slides RecordActivity's cursor under the selected page and recolors its two tab labels. It
 * captures the tab geometry once, at construction, and keeps activity.currentIndex equal to the
 * page the cursor was last moved to.
 */
package com.jalnorix.syflsq.fragment;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class RecordPageChangeListener implements ViewPager.OnPageChangeListener {
    final RecordActivity activity;
    int size;
    int fullScroll;

    public RecordPageChangeListener(RecordActivity activity) {
        this.activity = activity;
        // 根据tab宽度来计算偏移量
        size = activity.cursorOffset * 2 + activity.cursorWidth;
        fullScroll = size * 2;
    }

    @Override
    public void onPageSelected(int arg0) {
        Animation translateAnimation = new TranslateAnimation(
                size * activity.currentIndex, size * arg0, 0, 0);

        // Updated after the animation has taken the old index as its start.
        activity.currentIndex = arg0;
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);

        activity.cursor.startAnimation(translateAnimation);

        switch (arg0) {
            case 0:
                activity.giftTab.setTextColor(activity.selectedColor);
                activity.realItemTab.setTextColor(activity.unselectedColor);
                break;
            case 1:
                activity.realItemTab.setTextColor(activity.selectedColor);
                activity.giftTab.setTextColor(activity.unselectedColor);
                break;
            // The third page has no label of its own here, so both labels turn to the unselected
            // color.
            case 2:
                activity.giftTab.setTextColor(activity.unselectedColor);
                activity.realItemTab.setTextColor(activity.unselectedColor);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
