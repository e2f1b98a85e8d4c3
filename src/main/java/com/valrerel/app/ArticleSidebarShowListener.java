/*
 * Animation listener that makes ArticleActivity's sidebar visible when its animation finishes; the
 * start and repeat callbacks do nothing.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

/** 侧边栏「左右」按钮显示事件 */
class ArticleSidebarShowListener implements Animation.AnimationListener
{
    final ArticleActivity activity;

    ArticleSidebarShowListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Visibility changes only at the end, after the slide-in has played.
     */
    @Override
    public void onAnimationEnd(Animation animation)
    {
        activity.sidebarView.setVisibility(View.VISIBLE);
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
