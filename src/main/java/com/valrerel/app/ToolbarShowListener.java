/*
 * When the toolbar's fade-in ends, sets it VISIBLE so animateToolbar's visibility checks see it as
 * shown; start and repeat are ignored.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

class ToolbarShowListener implements Animation.AnimationListener {
    final ArticlePageActivity activity;

    ToolbarShowListener(ArticlePageActivity activity) {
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
        this.activity.toolbarView.setVisibility(View.VISIBLE);
    }
}
