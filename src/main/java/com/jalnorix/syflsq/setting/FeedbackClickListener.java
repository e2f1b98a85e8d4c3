/*
 * Click handler that builds a FeedbackAgent for the held activity, calls sync on it, and then
 * opens its feedback screen with startFeedbackActivity.
 */
package com.jalnorix.syflsq.setting;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

class FeedbackClickListener implements View.OnClickListener {

    final SettingActivity activity;

    FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FeedbackAgent agent = new FeedbackAgent(activity);
        agent.sync();
        agent.startFeedbackActivity();
    }
}
