/*
 * Handles a tap on one of RecordActivity's tabs, identified by the index fixed at construction: it
 * recolors the labels for that index and moves the pager to the page with the same number.
 */
package com.jalnorix.syflsq.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class RecordTabClickListener implements OnClickListener {
    final RecordActivity activity;
    private int tabIndex = 0;

    public RecordTabClickListener(RecordActivity activity, int index) {
        this.activity = activity;
        tabIndex = index;
    }

    @Override
    public void onClick(View v) {
        // Colors are set directly here, so the labels change even when the pager is already on
        // that page and reports no new selection.
        switch (tabIndex) {
            case 0:
                activity.giftTab.setTextColor(activity.selectedColor);
                activity.realItemTab.setTextColor(activity.unselectedColor);
                break;
            case 1:
                activity.realItemTab.setTextColor(activity.selectedColor);
                activity.giftTab.setTextColor(activity.unselectedColor);
                break;
            // Index 2 leaves both labels unselected, the same as RecordPageChangeListener does for
            // page 2.
            case 2:
                activity.giftTab.setTextColor(activity.unselectedColor);
                activity.realItemTab.setTextColor(activity.unselectedColor);
                break;
            default:
                break;
        }
        activity.pager.setCurrentItem(tabIndex);
    }
}
