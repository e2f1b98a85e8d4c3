package com.jalnorix.bbs.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.config.BbsConfig;
import com.valrerel.app.ArticleActivity;

/**
 * Opens forum pages in the article screen.
 */
public class NavigationHelper {

    /** Opens the page of post id. */
    public static void openPost(Context context, String id) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("url", BbsConfig.baseUrl + "/Post?Id=" + id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
