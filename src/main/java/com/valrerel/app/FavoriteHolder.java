package com.valrerel.app;

import android.view.View;

/**
 * Collect button of ArticleActivity: CollectThread adds or removes, CollectResultHandler shows it.
 */
class FavoriteHolder implements View.OnClickListener {
    final ArticleActivity activity;

    FavoriteHolder(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tag "1" means the last change has not been answered yet.
        if (!"1".equals(v.getTag())) {
            new CollectThread(this, new CollectResultHandler(this)).start();
        }
    }
}
