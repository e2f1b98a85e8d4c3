package com.valrerel.app;

import android.view.View;

/**
 * Toolbar "home": back to the home tab of the main screen.
 */
class HomeClickListener implements View.OnClickListener {
    final BaseActivity activity;

    HomeClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openMain(2);
    }
}
