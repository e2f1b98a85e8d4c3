/*
 * Adds or removes the current article from the stored favorites on a worker thread and reports
 * back through a Handler. run copies the article fields, the page URL and a channel into the
 * activity's shared favorite object, then adds it when collected is false or removes it when true.
 * The message carries what 1 or 2 for add success or failure, 3 or 4 for remove, and a text that
 * FavoriteHandler shows as a toast after re-reading collected.
 */
package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

class FavoriteThread extends Thread
{
    final CollectClickListener owner;
    final Handler handler;

    FavoriteThread(CollectClickListener owner, Handler handler)
    {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        owner.activity.favorite.id = owner.activity.article.id;
        owner.activity.favorite.title = owner.activity.article.title;
        owner.activity.favorite.url = owner.activity.url;
        owner.activity.favorite.img = owner.activity.article.img;
        owner.activity.favorite.author = owner.activity.article.author;
        owner.activity.favorite.posttime = owner.activity.article.posttime;
        owner.activity.favorite.comment = owner.activity.article.comment;
        // From the favorites list the channel comes from the stored favorite for this article id;
        // otherwise it is the news list's current channel.
        if(owner.activity.favoriteList)
        {
        	owner.activity.favorite.channelId = AppState.getInstance().favorites.getChannelId(owner.activity.article.id);
        	owner.activity.favorite.channelName = AppState.getInstance().favorites.getChannelName(owner.activity.favorite.channelId);
        }
        else
        {
        	owner.activity.favorite.channelId = AppState.getInstance().newsList.getChannel().id;
            owner.activity.favorite.channelName = AppState.getInstance().newsList.getChannel().name;
        }

        Message msg = new Message();
        // collected is the state before this click; the new state only reaches collected when the
        // handler re-reads favorites.
        if (!owner.activity.collected)
        {
            boolean result = AppState.getInstance().favorites.add(owner.activity.favorite);
            msg.what = result ? 1 : 2;
            msg.obj = result ? "已添加收藏！" : "添加收藏失败！";
        }
        else
        {
            boolean result = AppState.getInstance().favorites.remove(owner.activity.favorite);
            msg.what = result ? 3 : 4;
            msg.obj = result ? "已取消收藏！" : "取消收藏失败！";
        }

        // Tag "1" is set before the message is sent; FavoriteHandler sets it back to "0" when it
        // runs.
        owner.activity.buttonCollect.setTag("1");
        handler.sendMessage(msg);
    }
}
