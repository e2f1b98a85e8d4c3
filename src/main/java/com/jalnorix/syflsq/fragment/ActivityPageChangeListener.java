/*
 * Captures the indicator geometry of ActivityListFragment once, when it is built. On each selected
 * page it animates from the owner's currentPage to the new page and writes the new index back. As
 * a result, owner.currentPage always names the page the indicator was last sent to.
 */
package com.jalnorix.syflsq.fragment;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides the indicator and recolors the tab labels for the page index given to onPageSelected(int).
 */
public class ActivityPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityListFragment owner;
    int size;
    int fullScroll;

    public ActivityPageChangeListener(ActivityListFragment fragment) {
        owner = fragment;
        // One step is a full tab width: the offset on both sides plus the indicator. With an
        // offset of 75 and a width of 120, size = 270. The value is captured once, so later
        // changes to the owner's geometry are not seen.
        size = owner.indicatorOffset * 2 + owner.indicatorWidth;
        fullScroll = size * 2;
    }

    @Override
    public void onPageSelected(int arg0) {
        // Animates in absolute pixels from the old page's slot to the new one; going from page 0
        // to page 2 with size 270 moves 0 to 540.
        Animation translateAnimation = new TranslateAnimation(
                size * owner.currentPage, size * arg0, 0, 0);
        // Stored only after the animation is built, because the animation still needs the old
        // index as its start.
        owner.currentPage = arg0;
        // Fill-after keeps the view drawn at the end position while its layout position stays put,
        // which is why each start point comes from currentPage and not from the view.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        owner.indicatorImage.startAnimation(translateAnimation);

        // Each case gives exactly one label selectedColor; an index outside 0 to 3 leaves all
        // colors as they were.
        switch (arg0) {
            case 0:
                owner.allTab.setTextColor(owner.selectedColor);
                owner.promoTab.setTextColor(owner.normalColor);
                owner.aroundTab.setTextColor(owner.normalColor);
                owner.giftTab.setTextColor(owner.normalColor);
                break;
            case 1:
                owner.promoTab.setTextColor(owner.selectedColor);
                owner.allTab.setTextColor(owner.normalColor);
                owner.aroundTab.setTextColor(owner.normalColor);
                owner.giftTab.setTextColor(owner.normalColor);
                break;
            case 2:
                owner.aroundTab.setTextColor(owner.selectedColor);
                owner.allTab.setTextColor(owner.normalColor);
                owner.promoTab.setTextColor(owner.normalColor);
                owner.giftTab.setTextColor(owner.normalColor);
                break;
            case 3:
                owner.aroundTab.setTextColor(owner.normalColor);
                owner.allTab.setTextColor(owner.normalColor);
                owner.promoTab.setTextColor(owner.normalColor);
                owner.giftTab.setTextColor(owner.selectedColor);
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
