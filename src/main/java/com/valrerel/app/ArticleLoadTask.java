/*
 * Fetches one article as JSON on a worker thread and shows it in ArticleActivity's WebView.
 * onPreExecute hides the sidebar, toolbar and WebView behind the loading view. doInBackground
 * hands the URLs to fetchContent, which picks the image flag from the image_load preference and
 * fetches the first non-empty URL through an HttpLoader kept on the activity. onPostExecute hands
 * the bytes to showResult, which parses them into an HtmlPage, copies its fields into
 * activity.article and loads the HTML.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.json.HtmlPage;
import com.valrerel.app.net.HttpLoader;
import com.valrerel.app.util.Config;
import com.valrerel.app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载新闻数据的线程
 * 
 * 
 */
class ArticleLoadTask extends AsyncTask<String, Void, byte[]>
{
    final ArticleActivity activity;

    ArticleLoadTask(ArticleActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 后台进程 - 加载中
     */
    protected byte[] fetchContent(String... urls)
    {
        byte[] content = null;
        // The preference decides whether the request carries img=off: "auto" leaves data null,
        // "hand" always adds it, and "wifi" adds it only when the application reports a network
        // type other than 0 or 1; any other value leaves data null.
        String preference = Config.getInstance().getString("image_load", "wifi");
        String[] load_img = activity.getResources().getStringArray(R.array.image_load);
        Map<String, Object> data = null;

        // Each pass makes the same choice from the preference alone, so the array length only
        // matters when image_load is empty, in which case data stays null.
        for (int i = 0; i < load_img.length; i++)
        {
            if (preference.equals("auto"))
            {
                data = null;
            }
            else if (preference.equals("wifi"))
            {
                if (((AppState) activity.getApplication()).getNetworkType() != 0
                        && ((AppState) activity.getApplication()).getNetworkType() != 1)
                {
                    data = new HashMap<String, Object>();
                    data.put("img", "off");
                }
            }
            else if (preference.equals("hand"))
            {
                data = new HashMap<String, Object>();
                data.put("img", "off");
            }
        }

        // 取第一个非空地址
        for (String url : urls)
        {
            if (!StringUtils.isEmpty(url))
            {
                // Spaces become hyphens before the request, e.g. "news/a b.html" becomes
                // "news/a-b.html"; once one URL is fetched the remaining ones are ignored.
                url = url.replace(" ", "-");
                activity.fetcher = new HttpLoader(activity.context, url, data);
                content = activity.fetcher.load();
                break;
            }
        }
        // Null when every URL is null or empty or the loader returns null; showResult then shows
        // the fallback text.
        return content;
    }

    /**
     * 后台进程 - 加载完成
     * 
     * @param data
     */
    protected void showResult(byte[] data)
    {
        // Fallback body and empty base URL, kept when nothing was fetched or the JSON yields no
        // page.
        String html = "网络不给力，请稍候再试！";
        String url = "";
        if (data != null)
        {
            String result = new String(data);
            try
            {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                HtmlPage info = gson.fromJson(result, HtmlPage.class);

                // An empty body or a JSON null parses to null: the network text stays.
                if (info != null)
                {
                    html = info.html;
                    url = info.baseURL;

                    // 新闻ID
                    activity.article.id = info.id;
                    // 标题
                    activity.article.title = info.title;
                    // 作者
                    activity.article.author = info.author;
                    // 发表时间
                    activity.article.posttime = info.posttime;
                    // 评论
                    activity.article.comment = info.comment;
                    // 评论列表地址
                    activity.article.commentsurl = info.commentsurl;
                    // 提交评论的地址
                    activity.article.postcommenturl = info.postcommenturl;
                    // 微博图片
                    activity.article.weiboimg = info.weiboimg;
                    // 微博文字
                    activity.article.weibotext = info.weibotext;
                    // 原网站链接
                    activity.article.visiturl = info.visiturl;
                }
            }
            catch (com.google.gson.JsonSyntaxException e)
            {
                e.printStackTrace();
                // On malformed JSON the exception message itself becomes the page body.
                html = e.getMessage();
            }
        }
        // Only bodies longer than 20 characters get their asset file names pointed at copies in
        // the app's assets folder; the 12-character fallback message skips this. Both branches
        // load the text with the parsed baseURL, or an empty base when none was parsed.
        if (html.length() > 20)
        {
            html = html.replace("app.css", "file:///android_asset/assets/app.css")
                    .replace("app.js", "file:///android_asset/assets/app.js")
                    .replace("jquery-2.1.0.min.js", "file:///android_asset/assets/jquery-2.1.0.min.js")
                    .replace("jquery.lazyload.min.js", "file:///android_asset/assets/jquery.lazyload.min.js");
            activity.webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        }
        else
        {
            activity.webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        }
    }

    /**
     * 后台执行线程
     * 
     * @param params
     */
    @Override
    protected byte[] doInBackground(String... params)
    {
        // Runs on the worker thread, keeping the network request off the UI thread.
        return fetchContent(params);
    }

    /**
     * 在doInBackground 执行完成后，onPostExecute 方法将被UI 线程调用
     * 
     * @param result
     */
    @Override
    protected void onPostExecute(byte[] result)
    {
        // Runs on the UI thread, so showResult may touch the WebView and the activity's fields.
        showResult(result);
    }

    /**
     * 加载新闻页面前执行
     */
    @Override
    protected void onPreExecute()
    {
        // Everything except the loading view stays hidden until PageLoadHandler shows it
        // again.
        activity.sidebarView.setVisibility(View.GONE);
        activity.toolbarView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.GONE);
        activity.loadView.setVisibility(View.VISIBLE);
        if (activity.hasSidebar)
        {
            // With a sidebar, the loading view shows the title held by the activity.
            activity.loadText.setText(activity.title);
        }
    }

}
