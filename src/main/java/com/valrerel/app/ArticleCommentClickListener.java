/*
 * Reads activity.article at click time, so the comments screen opened belongs to whatever article
 * is shown then.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.util.UiUtils;

class ArticleCommentClickListener implements View.OnClickListener
{
    final ArticleActivity activity;

    ArticleCommentClickListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Opens the comments screen for the currently loaded article.
        UiUtils.openComments(view.getContext(), activity.article);
    }
}
