package com.jalnorix.bbs.helper;

import android.content.Context;

import com.jalnorix.bbs.config.BbsConfig;
import com.valrerel.app.util.WebHelper;

/**
 * Opens forum pages in the article screen.
 */
public class NavigationHelper {

    /** Opens the page of post id. */
    public static void openPost(Context context, String id) {
        WebHelper.openUrl(context, BbsConfig.baseUrl + "/Post?Id=" + id, false);
    }
}
