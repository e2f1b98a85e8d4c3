/*
 * Loads an article page off the main thread and shows it in the activity's WebView. onPreExecute
 * hides the sidebar, toolbar and WebView behind the loading view. doInBackground fetches the first
 * non-empty url through an HttpLoader kept on activity.fetcher. onPostExecute parses the bytes as
 * an HtmlPage, stores it on activity.article and loads its html with local asset paths.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrerel.app.json.HtmlPage;
import com.valrerel.app.net.HttpLoader;
import com.valrerel.app.util.Config;
import com.valrerel.app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载新闻数据的线程（ArticlePageActivity 用，与 ArticleLoadTask 相同）
 */
class ArticlePageLoadTask extends AsyncTask<String, Void, byte[]>
{
    final ArticlePageActivity activity;

    ArticlePageLoadTask(ArticlePageActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 加载新闻页面前执行
     */
    @Override
    protected void onPreExecute()
    {
        activity.sidebarView.setVisibility(View.GONE);
        activity.toolbarView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.GONE);
        activity.loadView.setVisibility(View.VISIBLE);
        if (activity.sidebarEnabled)
        {
            activity.loadViewText.setText(activity.title);
        }
    }

    /**
     * 后台进程：取第一个非空地址；"hand"，或 "wifi" 而网络既非移动也非 wifi 时不加载图片
     */
    @Override
    protected byte[] doInBackground(String... urls)
    {
        Map<String, Object> data = null;
        String preference = Config.getInstance().getString("image_load", "wifi");
        int type = ((AppState) activity.getApplication()).getNetworkType();
        // Image loading is switched off when the preference is "hand", or when it is "wifi" (also
        // the default) and the network type is neither 0 nor 1. Otherwise data stays null and no
        // parameter is added.
        if (preference.equals("hand") || (preference.equals("wifi") && type != 0 && type != 1))
        {
            data = new HashMap<String, Object>();
            data.put("img", "off");
        }
        for (String url : urls)
        {
            if (!StringUtils.isEmpty(url))
            {
                // Spaces become hyphens, so "a b" is requested as "a-b". Only the first non-empty
                // url is loaded; with none the result is null and the error text is shown.
                activity.fetcher = new HttpLoader(activity.context, url.replace(" ", "-"), data);
                return activity.fetcher.load();
            }
        }
        return null;
    }

    /**
     * 加载完成：文档数据存入 activity.article，页面显示在 WebView 中
     */
    @Override
    protected void onPostExecute(byte[] result)
    {
        String html = "网络不给力，请稍候再试！";
        String url = "";
        if (result != null)
        {
            try
            {
                HtmlPage info = new Gson().fromJson(new String(result), HtmlPage.class);
                // An empty body or a JSON null parses to null: the network text stays.
                if (info != null)
                {
                    html = info.html;
                    url = info.baseURL;
                    activity.article = info;
                }
            }
            catch (JsonSyntaxException e)
            {
                // On malformed JSON the parser's message is shown as the page, and
                // activity.article keeps its previous value.
                html = e.getMessage();
            }
        }
        // Each file name is replaced wherever it occurs in the html, so the page's stylesheet and
        // scripts load from the bundled assets instead of the base url.
        html = html.replace("app.css", "file:///android_asset/assets/app.css")
                .replace("app.js", "file:///android_asset/assets/app.js")
                .replace("jquery-2.1.0.min.js", "file:///android_asset/assets/jquery-2.1.0.min.js")
                .replace("jquery.lazyload.min.js", "file:///android_asset/assets/jquery.lazyload.min.js");
        activity.webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
    }
}
