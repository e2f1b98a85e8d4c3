/*
 * Click handler that calls openAction on the held SettingActivity for every click, whichever view
 * was clicked.
 */
package com.jalnorix.syflsq.setting;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final SettingActivity activity;
    ActionClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.openAction();
    }
}
