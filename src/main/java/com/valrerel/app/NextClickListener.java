package com.valrerel.app;

import android.view.View;

class NextClickListener implements View.OnClickListener
{
    final ArticleActivity activity;

    NextClickListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    	// favoriteList chooses between news list paging and favorites paging.
    	if(!activity.favoriteList)
    		activity.showNext();
    	else
    		activity.showNextFavorite();
    }
}
