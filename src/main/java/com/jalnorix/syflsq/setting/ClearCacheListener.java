/*
 * Click handler that starts a new ClearCacheTask on each click, passing itself so the task can
 * reach the activity's views.
 */
package com.jalnorix.syflsq.setting;

import android.view.View;

class ClearCacheListener implements View.OnClickListener {

    final SettingActivity activity;

    ClearCacheListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ClearCacheTask(this).execute();
    }
}
