package com.valrerel.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrerel.app.util.UiUtils;

import java.net.URLDecoder;

class ArticlePageWebViewClient extends WebViewClient
{
    final ArticlePageActivity activity;

    ArticlePageWebViewClient(ArticlePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // 内部跳转
        if (("" != url && url != null))
        {
            // 跳转到新闻连接
            if (url.startsWith("api://"))
            {
                try
                {
                    url = URLDecoder.decode(url.replace("api://", ""), "utf-8");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                Intent intent = new Intent(activity.context, ArticleActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
            // 查看原图
            else if (url.startsWith("img://"))
            {
                try
                {
                    url = URLDecoder.decode(url.replace("img://", ""), "utf-8");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                Intent intent = new Intent(activity.context, ImageActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
            // 数据页面
            else if (url.startsWith("tq://") || url.startsWith("http://tq.gamesite.example/"))
            {
                if (url.startsWith("tq://"))
                {
                    try
                    {
                        url = URLDecoder.decode(url.replace("tq://", ""), "utf-8");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                UiUtils.openTqPage(activity.context, url);
            }
            // 视频网页
            else if (url.startsWith("video://") || (url.startsWith("http://v.youku.com/") && url.endsWith("/v.m3u8")))
            {
                if (url.startsWith("video://"))
                {
                    try
                    {
                        url = URLDecoder.decode(url.replace("video://", ""), "utf-8");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                UiUtils.playVideo(activity.context, url);
            }
            // 图片页面不做处理
            else if (url.contains(".jpg"))
            {
            }
            else
            {
                UiUtils.openBrowser(activity.context, url);
            }
        }

        // Always true, so the WebView itself never follows a link.
        return true;
    }

    /**
     * 页面开始加载后，延时更新按钮状态
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        ArticlePageLoadHandler handler = new ArticlePageLoadHandler(this);
        // Each page start creates its own handler and posts one message 300 ms later.
        handler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * 页面加载完成后执行
     */
    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        activity.webView.setVisibility(View.VISIBLE);
        activity.webView.scrollBy(0, 10);
        activity.loadView.setVisibility(View.GONE);
    }
    
}
