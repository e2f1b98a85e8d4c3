/*
 * Toggles the like state of the page's article on a background thread. run submits the opposite of
 * activity.liked and marks the button busy with tag "1". It then posts a result code and text to
 * the LikeHandler made in onClick, and on success it requests the like or unlike url with the
 * article id.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.util.AppConfig;
import com.valrerel.app.util.UrlRequest;

/**
 * 点赞按钮：在后台保存点赞或取消赞，结果交给 LikeHandler 显示，成功后再通知服务器
 */
class LikeClickListener implements View.OnClickListener, Runnable
{
    final ArticlePageActivity activity;

    LikeHandler handler;

    LikeClickListener(ArticlePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // 标记为"1"时上一次操作还未完成
        if (!"1".equals(v.getTag()))
        {
            handler = new LikeHandler(this);
            new Thread(this).start();
        }
    }

    @Override
    public void run()
    {
        boolean like = !activity.liked;
        boolean ok = AppState.getInstance().submitLike(activity.article.id, like ? 1 : 0);
        // 1 = 点赞成功, 2 = 点赞失败, 3 = 取消赞成功, 4 = 取消赞失败
        String text = like ? (ok ? "点赞成功！" : "点赞失败！") : (ok ? "取消赞成功！" : "取消赞失败！");
        activity.buttonLike.setTag("1");
        handler.sendMessage(handler.obtainMessage(like ? (ok ? 1 : 2) : (ok ? 3 : 4), text));
        if (ok)
        {
            new UrlRequest(String.format(like ? AppConfig.LIKE_URL : AppConfig.UNLIKE_URL, activity.article.id)).execute();
        }
    }
}
