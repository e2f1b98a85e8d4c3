package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.util.UiHelper;

class CollectResultHandler extends Handler {
    final FavoriteHolder holder;

    CollectResultHandler(FavoriteHolder holder) {
        this.holder = holder;
    }

    /**
     * Reads collected back from the stored favorites, so a failed change (code 2 or 4) changes
     * nothing, and resets the button tag to "0". msg.obj must be non-null.
     */
    @Override
    public void handleMessage(Message msg) {
        this.holder.activity.collected = AppState.getInstance().favoriteManager.isFavorite(this.holder.activity.article.id);
        this.holder.activity.collectButton.setSelected(this.holder.activity.collected);
        this.holder.activity.collectButton.setTag("0");
        // In the favorites list, the list is notified so it shows the addition or removal.
        if (this.holder.activity.favoriteList) {
            UiHelper.notifyDataChanged(this.holder.activity.context);
        }
        this.holder.activity.showMessage(msg.obj.toString(), 500);
    }
}
