package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.util.UiUtils;

class FavoriteHandler extends Handler
{
    final CollectClickListener owner;

    FavoriteHandler(CollectClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Runs once FavoriteThread has sent its message. It reads collected back from the stored
        // favorites, so a failed change leaves it as it was, then resets the button tag to "0".
        owner.activity.collected = AppState.getInstance().favorites.contains(owner.activity.article.id);
        owner.activity.buttonCollect.setSelected(owner.activity.collected);
        owner.activity.buttonCollect.setTag("0");
        if(owner.activity.favoriteList)
        {
        	 UiUtils.refreshList(owner.activity.context);
        }
        owner.activity.showToast(msg.obj.toString(), 500);
    }
}
