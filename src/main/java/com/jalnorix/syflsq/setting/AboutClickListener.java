/*
 * Click handler that opens AboutActivity, building the intent from the clicked view's context but
 * starting it through the held SettingActivity.
 */
package com.jalnorix.syflsq.setting;

import android.content.Intent;
import android.view.View;

import com.jalnorix.syflsq.fragment.AboutActivity;

class AboutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    AboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(v.getContext(), AboutActivity.class));
    }

}
