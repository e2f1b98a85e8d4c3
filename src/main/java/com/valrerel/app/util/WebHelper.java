package com.valrerel.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valrerel.app.ArticleActivity;

public class WebHelper {
    /** Opens the page at url in the article screen; the flag is not used. */
    public static void openUrl(Context context, String url, boolean flag) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
