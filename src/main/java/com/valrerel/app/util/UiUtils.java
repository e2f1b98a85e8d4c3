/*
 * Gives the article screens other names for UiHelper's calls; each method only forwards its
 * arguments, so any change in behaviour belongs in UiHelper or WebHelper.
 */
package com.valrerel.app.util;

import android.content.Context;
import android.webkit.WebView;

import com.valrerel.app.json.ArticleInfo;

import java.util.List;

/**
 * UiHelper 的功能，用 ArticlePageActivity 一族的名称（showToast、playVideo 继承自 UiHelper）
 */
public class UiUtils extends UiHelper
{
    public static void refreshList(Context context)
    {
        notifyDataChanged(context);
    }

    /**
     * 在文章页面中打开评论页
     */
    public static void openComments(Context context, ArticleInfo article)
    {
        // Opens the comments inside the app's ArticleActivity rather than the browser; WebHelper
        // adds FLAG_ACTIVITY_NEW_TASK when context is not an Activity.
        WebHelper.openUrl(context, article.commentsurl, false);
    }

    public static void showFontDialog(Context context, List<WebView> webViews)
    {
        showTextSizeDialog(context, webViews);
    }

    public static void openTqPage(Context context, String url)
    {
        openTqUrl(context, url);
    }

    public static void openBrowser(Context context, String url)
    {
        openUrl(context, url);
    }
}
