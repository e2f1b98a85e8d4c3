package com.jalnorix.bbs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.lib.util.ToastUtils;
import com.valrerel.app.ArticleActivity;

/**
 * Small screen helpers: page events, dp to px, the soft keyboard, toasts and forum boards.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Logs a page view (the app has no analytics service). */
    public static void recordPageEvent(Context context, int type, String pageName) {
        Log.i("PageEvent", type + " " + pageName);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToast(Context context, String text) {
        ToastUtils.showToast(context, text);
    }

    /** Opens the page of forum board boardId titled title; flag is unused. */
    public static void openBoard(Context context, String boardId, String title, boolean flag) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("url", BbsConfig.baseUrl + "/Board?Id=" + boardId);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
