/*
 * When the side bar's show animation ends, sets the bar VISIBLE so animateToolbar's visibility
 * checks see it as shown; start and repeat are ignored.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

class SidebarShowListener implements Animation.AnimationListener {
    final ArticlePageActivity activity;

    SidebarShowListener(ArticlePageActivity activity) {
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
        this.activity.sidebarView.setVisibility(View.VISIBLE);
    }
}
