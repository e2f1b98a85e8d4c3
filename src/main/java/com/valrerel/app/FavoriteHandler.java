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
        // Runs once FavoriteThread has sent its message. It flips collected whatever the result
        // code was, then resets the button tag to "0".
        owner.activity.collected = !owner.activity.collected;
        owner.activity.buttonCollect.setSelected(owner.activity.collected);
        owner.activity.buttonCollect.setTag("0");
        if(owner.activity.favoriteList)
        {
        	 UiUtils.refreshList(owner.activity.context);
        }
        owner.activity.showToast(msg.obj.toString(), 500);
    }
}
