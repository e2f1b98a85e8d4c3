package com.valrerel.app;

import android.view.View;

class ArticleClickListener implements View.OnClickListener
{
    final ArticleActivity activity;

    ArticleClickListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Shares the article data filled in by the last page load.
        activity.share(activity.article);
    }
}
