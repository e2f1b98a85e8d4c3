/*
 * Animation listener that makes ArticleActivity's toolbar visible when its animation finishes; the
 * start and repeat callbacks do nothing.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

/** 工具栏显示事件 */
class ArticleToolbarShowListener implements Animation.AnimationListener
{
    final ArticleActivity activity;

    ArticleToolbarShowListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Visibility changes only at the end, after the fade-in has played.
     */
    @Override
    public void onAnimationEnd(Animation animation)
    {
        activity.toolbarView.setVisibility(View.VISIBLE);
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
