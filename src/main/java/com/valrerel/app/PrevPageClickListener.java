/*
 * Goes to the previous entry, in the favorites when the activity's favoriteList is set and in the
 * article list otherwise.
 */
package com.valrerel.app;

import android.view.View;

class PrevPageClickListener implements View.OnClickListener {
    final ArticlePageActivity activity;

    PrevPageClickListener(ArticlePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.favoriteList) {
            this.activity.showPrevious();
        } else {
            this.activity.showPreviousFavorite();
        }
    }
}
