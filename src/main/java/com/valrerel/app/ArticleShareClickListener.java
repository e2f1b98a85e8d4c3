/*
 * Click listener that passes ArticleActivity's current article object to the activity's share
 * method.
 */
package com.valrerel.app;

import android.view.View;

class ArticleShareClickListener implements View.OnClickListener
{
    final ArticleActivity activity;

    ArticleShareClickListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.share(activity.article);
    }
}
