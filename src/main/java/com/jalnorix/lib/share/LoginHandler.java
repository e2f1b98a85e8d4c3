package com.jalnorix.lib.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Once the platform sign-in succeeded (message 0), fetches the user's profile for the login;
 * a refused sign-in (message 1) toasts.
 */
class LoginHandler extends Handler {
    final Activity activity;
    final SHARE_MEDIA media;
    final String loginType;

    LoginHandler(Activity activity, SHARE_MEDIA media, String loginType) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.media = media;
        this.loginType = loginType;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0)
            ShareManager.fetchUserInfo(activity, media, loginType);
        else // refused: the same toast as a refused profile request
            new UserInfoListener(activity, loginType).onComplete(401, null);
    }
}
