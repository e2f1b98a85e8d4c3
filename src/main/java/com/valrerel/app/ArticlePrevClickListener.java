/*
 * Sends the previous-button click of ArticleActivity to the paging method that matches the list
 * the article came from.
 */
package com.valrerel.app;

import android.view.View;

class ArticlePrevClickListener implements View.OnClickListener
{
    final ArticleActivity activity;

    ArticlePrevClickListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    	// favoriteList chooses between news list paging and favorites paging.
    	if(!activity.favoriteList)
    		activity.showPrevious();
    	else
    		activity.showPreviousFavorite();
    }
}
