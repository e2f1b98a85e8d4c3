package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

class LikeResultHandler extends Handler {
    final LikeHolder holder;

    LikeResultHandler(LikeHolder holder) {
        this.holder = holder;
    }

    /**
     * Reads liked back from the stored likes, so a failed request (code 2 or 4) changes nothing,
     * and tag "0" marks the button idle again. msg.obj must be non-null.
     */
    @Override
    public void handleMessage(Message msg) {
        this.holder.activity.liked = AppState.getInstance().isLiked(this.holder.activity.article.id);
        this.holder.activity.likeButton.setSelected(this.holder.activity.liked);
        this.holder.activity.likeButton.setTag("0");
        this.holder.activity.showMessage(msg.obj.toString(), 500);
    }
}
