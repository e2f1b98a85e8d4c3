/*
 * Runs off the UI thread to toggle the article's favorite state. It copies the activity's article
 * into the shared favorite object, then adds it through favoriteManager if it is not yet
 * collected, or removes it if it is. It posts a message: 1 or 2 for add success or failure, 3 or 4
 * for remove success or failure, with the text to show. Tag "1" is set on the button before
 * sending, and CollectResultHandler resets it to "0".
 */
package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

class CollectThread extends Thread {
    final FavoriteHolder holder;
    final Handler handler;

    CollectThread(FavoriteHolder holder, Handler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void run() {
        boolean b;
        int msgWhat;
        Message msg;
        this.holder.activity.favorite.id = this.holder.activity.article.id;
        this.holder.activity.favorite.title = this.holder.activity.title;
        this.holder.activity.favorite.url = this.holder.activity.url;
        this.holder.activity.favorite.img = this.holder.activity.article.img;
        this.holder.activity.favorite.author = this.holder.activity.article.author;
        this.holder.activity.favorite.posttime = this.holder.activity.article.posttime;
        this.holder.activity.favorite.comment = this.holder.activity.article.comment;
        // When browsing favorites, the channel comes from the stored favorite; otherwise it is the
        // article list's current channel.
        if (this.holder.activity.favoriteList) {
            this.holder.activity.favorite.channelId = AppState.getInstance().favoriteManager.getChannelId(this.holder.activity.article.id);
            this.holder.activity.favorite.channelName = AppState.getInstance().favoriteManager.getChannelName(this.holder.activity.favorite.channelId);
        } else {
            this.holder.activity.favorite.channelId = AppState.getInstance().articleList.getCurrentChannel().id;
            this.holder.activity.favorite.channelName = AppState.getInstance().articleList.getCurrentChannel().name;
        }
        msg = new Message();
        // collected still holds the state from before the click; it is reread from the favorites
        // by the result handler.
        if (!this.holder.activity.collected) {
            b = AppState.getInstance().favoriteManager.add(this.holder.activity.favorite);
            if (b) {
                msgWhat = 1;
            } else {
                msgWhat = 2;
            }
            msg.what = msgWhat;
            msg.obj = b ? "已添加收藏！" : "添加收藏失败！";
        } else {
            b = AppState.getInstance().favoriteManager.remove(this.holder.activity.favorite);
            if (b) {
                msgWhat = 3;
            } else {
                msgWhat = 4;
            }
            msg.what = msgWhat;
            msg.obj = b ? "已取消收藏！" : "取消收藏失败！";
        }
        this.holder.activity.collectButton.setTag("1");
        this.handler.sendMessage(msg);
    }
}
