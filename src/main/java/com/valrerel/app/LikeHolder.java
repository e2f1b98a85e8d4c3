package com.valrerel.app;

import android.view.View;

/**
 * Like button of ArticleActivity: LikeThread submits, LikeResultHandler shows the result.
 */
class LikeHolder implements View.OnClickListener {
    final ArticleActivity activity;

    LikeHolder(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tag "1" means the last request has not been answered yet.
        if (!"1".equals(v.getTag())) {
            new LikeThread(this, new LikeResultHandler(this)).start();
        }
    }
}
