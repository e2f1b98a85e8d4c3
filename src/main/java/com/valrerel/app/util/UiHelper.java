package com.valrerel.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.jalnorix.lib.share.ShareManager;
import com.jalnorix.lib.share.entity.ShareInfoEntity;
import com.jalnorix.lib.util.ToastUtils;
import com.valrerel.app.R;
import com.valrerel.app.json.ArticleInfo;

import java.util.List;

/**
 * Toasts, sharing, the font dialog, list-change broadcasts and outside links of the article screens.
 */
public class UiHelper {
    public static final String ACTION_DATA_CHANGED = "com.valrerel.app.action.DataChanged";

    public static void showToast(Context context, int resId) {
        ToastUtils.showToast(context, context.getString(resId));
    }

    /**
     * Tells the article and favourite lists that read marks or favourites changed.
     */
    public static void notifyDataChanged(Context context) {
        context.sendBroadcast(new Intent(ACTION_DATA_CHANGED));
    }

    /**
     * Shares the page's title, text, picture and link (the original site's, else the list url).
     */
    public static void shareArticle(Context context, ArticleInfo article) {
        ShareInfoEntity entity = new ShareInfoEntity();
        entity.Title = article.title;
        entity.Text = article.weibotext;
        entity.Image = article.weiboimg;
        entity.Url = StringUtil.isEmpty(article.visiturl) ? article.url : article.visiturl;
        ShareManager.share((Activity) context, entity);
    }

    /**
     * Lets the user pick one of R.array.font_size; the choice is stored as "font_size" and applied
     * to the given pages at once.
     */
    public static void showTextSizeDialog(Context context, List<WebView> webViews) {
        new AlertDialog.Builder(context).setTitle("字体大小")
                .setItems(R.array.font_size, new FontSizeClickListener(context, webViews)).show();
    }

    public static void openTqUrl(Context context, String url) {
        openUrl(context, url);
    }

    public static void playVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        context.startActivity(intent);
    }

    /**
     * Opens url outside the app (the browser).
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
