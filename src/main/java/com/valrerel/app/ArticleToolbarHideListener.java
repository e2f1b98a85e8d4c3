/*
 * Animation listener that takes ArticleActivity's toolbar out of the layout when its animation
 * finishes; the start and repeat callbacks do nothing.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

/** 工具栏隐藏事件 */
class ArticleToolbarHideListener implements Animation.AnimationListener
{
    final ArticleActivity activity;

    ArticleToolbarHideListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Visibility changes only at the end, so the toolbar stays on screen while it fades.
     */
    @Override
    public void onAnimationEnd(Animation animation)
    {
        activity.toolbarView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
