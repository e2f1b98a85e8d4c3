/*
 * Relays ViewPager callbacks to a PagerSlidingTabStrip. Each callback first updates the strip's
 * position, scroll or selection, then forwards the event to the strip's delegatePageListener if
 * one is set. tabStrip must be assigned before the pager reports any events.
 */
package com.jalnorix.lib.widget;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    PagerSlidingTabStrip tabStrip;

    @Override
    public void onPageSelected(int position) {
        // Selecting a tab on page change is optional; the strip's selectOnPageChange flag controls
        // it.
        if (this.tabStrip.selectOnPageChange) {
            this.tabStrip.selectTab(position);
        }
        if (this.tabStrip.delegatePageListener != null) {
            this.tabStrip.delegatePageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.tabStrip.currentPosition = position;
        this.tabStrip.currentPositionOffset = positionOffset;
        // The scroll offset is the current tab's width scaled by the page offset. For example, a
        // 200px tab at offset 0.25 scrolls 50px into it.
        this.tabStrip.scrollToChild(position, (int) (this.tabStrip.tabsContainer.getChildAt(position).getWidth() * positionOffset));
        this.tabStrip.invalidate();
        if (this.tabStrip.delegatePageListener != null) {
            this.tabStrip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // When scrolling stops, the strip snaps to the pager's current item with no offset.
            this.tabStrip.scrollToChild(this.tabStrip.pager.getCurrentItem(), 0);
        }
        if (this.tabStrip.delegatePageListener != null) {
            this.tabStrip.delegatePageListener.onPageScrollStateChanged(state);
        }
    }
}
