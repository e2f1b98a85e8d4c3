/*
 * Click handler that finishes the held SettingActivity, so the back button closes the settings
 * screen.
 */
package com.jalnorix.syflsq.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SettingActivity activity;
    BackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
