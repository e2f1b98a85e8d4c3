/*
 * Runs off the UI thread to toggle the article's like. It records the change through
 * AppState.submitLike with 1 to like or 0 to unlike. Only when that succeeds does it start the
 * thread for the matching server request. It posts codes 1 to 4 with the text to show, and marks
 * the button tag "1" before sending; LikeResultHandler resets it.
 */
package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

class LikeThread extends Thread {
    final LikeHolder holder;
    final Handler handler;

    LikeThread(LikeHolder holder, Handler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void run() {
        boolean b;
        Message msg = new Message();
        if (!this.holder.activity.liked) {
            b = AppState.getInstance().submitLike(this.holder.activity.article.id, 1);
            if (b) {
                new LikeAddThread(this).start();
            }
            msg.what = b ? 1 : 2;
            msg.obj = b ? "点赞成功！" : "点赞成功失败！";
        } else {
            b = AppState.getInstance().submitLike(this.holder.activity.article.id, 0);
            if (b) {
                new LikeCancelThread(this).start();
            }
            msg.what = b ? 3 : 4;
            msg.obj = b ? "取消赞成功！" : "取消赞失败！";
        }
        this.holder.activity.likeButton.setTag("1");
        this.handler.sendMessage(msg);
    }
}
