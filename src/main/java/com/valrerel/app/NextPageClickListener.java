/*
 * Goes to the next entry, in the favorites when the activity's favoriteList is set and in the
 * article list otherwise.
 */
package com.valrerel.app;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final ArticlePageActivity activity;

    NextPageClickListener(ArticlePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.favoriteList) {
            this.activity.showNext();
        } else {
            this.activity.showNextFavorite();
        }
    }
}
