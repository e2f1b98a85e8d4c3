/*
 * Handles tab picks made inside UserMenuDialog. It maps the tag to MainActivity's currentTab,
 * updates the welfare icon, dismisses the menu and moves the main TabView to that tab. Unlike
 * MainActivity.onTabChanged, it does not switch fragments or titles.
 */
package com.jalnorix.syflsq;

import android.util.Log;

import com.jalnorix.syflsq.widget.OnTabChangeListener;

class TabChangeListener implements OnTabChangeListener {
    final MainActivity activity;

    TabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tag) {
        Log.i(MainActivity.TAG, tag + "=================tag");
        if (tag != null) {
            if (tag.equals("three")) {
                this.activity.welfareIcon.setSelected(true);
            } else {
                this.activity.welfareIcon.setSelected(false);
            }

            if (tag.equals("one")) {
                this.activity.currentTab = 0;
            } else if ("two".equals(tag)) {
                this.activity.currentTab = 1;
            } else if (tag.equals("three")) {
                this.activity.currentTab = 2;
            } else if (tag.equals("four")) {
                this.activity.currentTab = 3;
            } else if (tag.equals("five")) {
                Log.i(MainActivity.TAG, "=============我的");
                this.activity.menuDialog.dismiss();
            }
        }
        // The dismissal runs for every tag, including null. The TabView is then set to the
        // resulting currentTab, which stays unchanged for "five" or for any unknown tag.
        this.activity.menuDialog.dismiss();
        this.activity.tabView.setCurrentTab(this.activity.currentTab);
    }
}
