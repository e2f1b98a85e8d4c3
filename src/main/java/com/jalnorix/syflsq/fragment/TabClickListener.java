/*
 * Handles a tap on one of ActivityListFragment's four tab labels. The index given at construction
 * picks which label gets selectedColor while the other three get normalColor, and the same index
 * becomes the pager's page. The indicator is not moved here; ActivityPageChangeListener moves it
 * when the pager reports the new page.
 */
package com.jalnorix.syflsq.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class TabClickListener implements OnClickListener {
    final ActivityListFragment owner;
    /**
     * Tab index and pager position are the same number, 0 to 3; any other value changes no colors
     * but is still passed to setCurrentItem.
     */
    private int tabIndex = 0;

    public TabClickListener(ActivityListFragment fragment, int index) {
        owner = fragment;
        tabIndex = index;
    }

    @Override
    public void onClick(View v) {
        switch (tabIndex) {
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
                owner.giftTab.setTextColor(owner.selectedColor);
                owner.allTab.setTextColor(owner.normalColor);
                owner.promoTab.setTextColor(owner.normalColor);
                owner.aroundTab.setTextColor(owner.normalColor);
                break;
            default:
                break;
        }
        // Called after recoloring; the pager's page-change callback then animates the indicator
        // and sets the same colors again.
        owner.viewPager.setCurrentItem(tabIndex);
    }
}
