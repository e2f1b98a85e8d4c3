/*
 * Opens the comments for the activity's current article when clicked.
 */
package com.valrerel.app;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final ArticlePageActivity activity;

    CommentClickListener(ArticlePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openComments(this.activity.article);
    }
}
