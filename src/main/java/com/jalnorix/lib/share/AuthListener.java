package com.jalnorix.lib.share;

import android.os.Bundle;
import android.os.Handler;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;

/**
 * Answer of a platform sign-in: on success it sends message 0 to the handler, as authorize does
 * for a platform already signed in.
 */
class AuthListener implements UMAuthListener {
    final Handler handler;

    AuthListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        if (handler != null)
            handler.sendEmptyMessage(0);
    }

    @Override
    public void onError(SHARE_MEDIA platform) {
        // A refused sign-in ends the login with message 1 (the refusal toast).
        if (handler != null)
            handler.sendEmptyMessage(1);
    }
}
