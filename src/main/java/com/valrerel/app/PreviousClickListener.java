package com.valrerel.app;

import android.view.View;

class PreviousClickListener implements View.OnClickListener
{
    final ArticleActivity activity;

    PreviousClickListener(ArticleActivity activity)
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
