/*
 * When the toolbar's fade-out ends, sets it GONE so animateToolbar's visibility checks see it as
 * hidden; start and repeat are ignored.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

class ToolbarHideListener implements Animation.AnimationListener {
    final ArticlePageActivity activity;

    ToolbarHideListener(ArticlePageActivity activity) {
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
        this.activity.toolbarView.setVisibility(View.GONE);
    }
}
