/*
 * Whenever the user menu dialog is dismissed, puts the main TabView back on MainActivity's
 * currentTab.
 */
package com.jalnorix.syflsq;

import android.content.DialogInterface;

class TabDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    TabDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.tabView.setCurrentTab(this.activity.currentTab);
    }
}
