/*
 * Click listener that moves ArticleActivity to the next item, stepping through favorites when its
 * favoriteList flag is set and through the article list otherwise.
 */
package com.valrerel.app;

import android.view.View;

class ArticleNextClickListener implements View.OnClickListener
{
    final ArticleActivity activity;

    ArticleNextClickListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    	if(!activity.favoriteList)
    		activity.showNext();
    	else
    		activity.showNextFavorite();
    }
}
