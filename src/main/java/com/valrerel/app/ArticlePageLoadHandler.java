/*
 * Brings ArticlePageActivity's buttons and bars up to date after a page starts loading;
 * ArticlePageWebViewClient posts one empty message 300 ms after each page start. It sets collected
 * and liked from the stored favorites and likes for article.id, marks both buttons selected to
 * match, and shows the toolbar and, when enabled, the sidebar. For pages opened from the news list
 * it refreshes that list when AppState reports that the channel and article need it.
 */
package com.valrerel.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valrerel.app.util.UiUtils;

class ArticlePageLoadHandler extends Handler
{
    final ArticlePageWebViewClient webClient;

    ArticlePageLoadHandler(ArticlePageWebViewClient webClient)
    {
        this.webClient = webClient;
    }

    @Override
    public void handleMessage(Message msg)
    {
        webClient.activity.collected = AppState.getInstance().favorites.contains(webClient.activity.article.id);
        webClient.activity.buttonCollect.setSelected(webClient.activity.collected);
        webClient.activity.liked = AppState.getInstance().isLiked(webClient.activity.article.id);
        webClient.activity.buttonLike.setSelected(webClient.activity.liked);
        if (webClient.activity.sidebarEnabled)
        {
            webClient.activity.sidebarView.setVisibility(View.VISIBLE);
        }
        webClient.activity.toolbarView.setVisibility(View.VISIBLE);
        

        // 需要时刷新新闻列表
        if(!webClient.activity.favoriteList && AppState.getInstance().newsList != null)
        {
        	if (((AppState) webClient.activity.getApplication()).needsListRefresh(AppState.getInstance().newsList.getChannel().id, webClient.activity.article.id))
            {
                UiUtils.refreshList(webClient.activity.context);
            }
        }
    }
}
