package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

class LikeHandler extends Handler
{
    final LikeClickListener owner;

    LikeHandler(LikeClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Reads liked back from the stored likes, so a failed request changes nothing, then resets
        // the button tag to "0".
        owner.activity.liked = AppState.getInstance().isLiked(owner.activity.article.id);
        owner.activity.buttonLike.setSelected(owner.activity.liked);
        owner.activity.buttonLike.setTag("0");
        owner.activity.showToast(msg.obj.toString(), 500);
    }
}
