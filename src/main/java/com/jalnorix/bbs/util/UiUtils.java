/*
 * Static forwards: toasts go to ToastUtils, and both post methods go to NavigationHelper.openPost.
 */
package com.jalnorix.bbs.util;

import android.content.Context;

import com.jalnorix.bbs.helper.NavigationHelper;
import com.jalnorix.lib.util.ToastUtils;

/**
 * Toasts and opening activity posts.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static void showToast(Context context, String text) {
        ToastUtils.showToast(context, text);
    }

    /**
     * openActivityPost and showActivityDetail make the same call, so they behave identically.
     */
    public static void openActivityPost(Context context, String postId) {
        NavigationHelper.openPost(context, postId);
    }

    public static void showActivityDetail(Context context, String postId) {
        NavigationHelper.openPost(context, postId);
    }
}
