/*
 * Holds one channel's articles and the channel itself. The getter pairs getArticle/getItem and
 * getCurrentChannel/getChannel return the same data, and an index out of range throws
 * IndexOutOfBoundsException from the ArrayList.
 */
package com.valrerel.app;

import com.valrerel.app.json.ArticleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of one channel that the article screens page through (articleList and newsList).
 */
public class ArticleList {
    /**
     * The final list is filled and cleared in place, so anyone holding this ArticleList sees the
     * updates.
     */
    public final List<ArticleInfo> articles = new ArrayList<ArticleInfo>();
    public AppState.Channel channel = new AppState.Channel();

    public ArticleInfo getArticle(int position) {
        return articles.get(position);
    }

    public ArticleInfo getItem(int position) {
        return articles.get(position);
    }

    public int getCount() {
        return articles.size();
    }

    public AppState.Channel getCurrentChannel() {
        return channel;
    }

    public AppState.Channel getChannel() {
        return channel;
    }
}
