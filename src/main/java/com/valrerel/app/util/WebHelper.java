package com.valrerel.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valrerel.app.ArticleActivity;

public class WebHelper {
    /**
     * Opens the page at url in the article screen; showLikeFavorite shows its like and collect
     * buttons.
     */
    public static void openUrl(Context context, String url, boolean showLikeFavorite) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowLikeFavorite", showLikeFavorite);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
