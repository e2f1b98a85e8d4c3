/*
 * When the side bar's hide animation ends, sets the bar GONE so its visibility matches the
 * slid-out position held by fillAfter; start and repeat are ignored.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

class SidebarHideListener implements Animation.AnimationListener {
    final ArticlePageActivity activity;

    SidebarHideListener(ArticlePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.sidebarView.setVisibility(View.GONE);
    }
}
