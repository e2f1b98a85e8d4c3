/*
 * Click handler for the share row that hands the held SettingActivity to
 * ShareManager.openUserCenter.
 */
package com.jalnorix.syflsq.setting;

import android.view.View;

import com.jalnorix.lib.share.ShareManager;

class ShareClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ShareClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareManager.openUserCenter(activity);
    }

}
