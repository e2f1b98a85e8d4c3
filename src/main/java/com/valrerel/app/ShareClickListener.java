/*
 * Passes the activity's current article to UiHelper.shareArticle, using the clicked view's
 * context.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.util.UiHelper;

class ShareClickListener implements View.OnClickListener {
    final ArticlePageActivity activity;

    ShareClickListener(ArticlePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UiHelper.shareArticle(v.getContext(), this.activity.article);
    }
}
