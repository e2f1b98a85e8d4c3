package com.valrerel.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrerel.app.util.UiHelper;

import java.net.URLDecoder;

class ArticleWebViewClient extends WebViewClient {
    final ArticleActivity activity;

    ArticleWebViewClient(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A new handler per page start, fired once after 300 ms.
        new PageLoadHandler(this).sendEmptyMessageDelayed(0, 300);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An empty or null link is consumed without doing anything.
        if ("" == url || url == null) {
            return true;
        }
        if (url.startsWith("api://")) {
            try {
                url = URLDecoder.decode(url.replace("api://", ""), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent mIntent = new Intent(this.activity.context, ArticlePageActivity.class);
            mIntent.putExtra("url", url);
            this.activity.startActivity(mIntent);
        } else if (url.startsWith("img://")) {
            try {
                url = URLDecoder.decode(url.replace("img://", ""), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent i = new Intent(this.activity.context, ImageViewActivity.class);
            i.putExtra("url", url);
            this.activity.startActivity(i);
        } else if (url.startsWith("tq://") || url.startsWith("http://tq.portal.example/")) {
            if (url.startsWith("tq://")) {
                try {
                    url = URLDecoder.decode(url.replace("tq://", ""), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            UiHelper.openTqUrl(this.activity.context, url);
        } else if (url.startsWith("video://") || (url.startsWith("http://v.youku.com/") && url.endsWith("/v.m3u8"))) {
            if (url.startsWith("video://")) {
                try {
                    url = URLDecoder.decode(url.replace("video://", ""), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            UiHelper.playVideo(this.activity.context, url);
        } else {
            UiHelper.openUrl(this.activity.context, url);
        }
        return true;
    }
}
