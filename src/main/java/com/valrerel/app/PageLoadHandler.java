/*
 * Runs on the UI thread 300 ms after a page starts loading. It refreshes the collect and like
 * buttons from the stored state, shows the toolbar, WebView and (if enabled) side bar, and hides
 * the loading view. When browsing the article list it marks the article read in the current
 * channel, and calls notifyDataChanged only when markAsRead returns true.
 */
package com.valrerel.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valrerel.app.util.UiHelper;

class PageLoadHandler extends Handler {
    final ArticleWebViewClient client;

    PageLoadHandler(ArticleWebViewClient client) {
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        this.client.activity.collected = AppState.getInstance().favoriteManager.isFavorite(this.client.activity.article.id);
        this.client.activity.collectButton.setSelected(this.client.activity.collected);
        this.client.activity.liked = AppState.getInstance().isLiked(this.client.activity.article.id);
        this.client.activity.likeButton.setSelected(this.client.activity.liked);
        if (this.client.activity.hasSidebar) {
            this.client.activity.sidebarView.setVisibility(View.VISIBLE);
        }
        this.client.activity.toolbarView.setVisibility(View.VISIBLE);
        this.client.activity.webView.setVisibility(View.VISIBLE);
        this.client.activity.loadView.setVisibility(View.GONE);
        // Skipped for favorites and when there is no article list, since getCurrentChannel() needs
        // an article list.
        if (!this.client.activity.favoriteList && AppState.getInstance().articleList != null) {
            if (((AppState) this.client.activity.getApplication()).markAsRead(AppState.getInstance().articleList.getCurrentChannel().id, this.client.activity.article.id)) {
                UiHelper.notifyDataChanged(this.client.activity.context);
            }
        }
    }
}
