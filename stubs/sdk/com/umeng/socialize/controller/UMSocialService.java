// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The share and sign-in service. Test hooks: the public fields below, and {@link #account}, the
 * platform account a test hands the stand-in; without one, sign-in and profile requests are refused.
 */
public class UMSocialService {

    /** The signed-in account's profile (keys such as uid, screen_name, profile_image_url, gender). */
    public static Map<String, Object> account;

    /** Text set with setShareContent. */
    public String shareContent;
    /** The last media set of each kind. */
    public final Map<Class<? extends UMediaObject>, UMediaObject> shareMedia = new LinkedHashMap<Class<? extends UMediaObject>, UMediaObject>();
    /** How many times the share panel and the user center were opened. */
    public int openShareCount;
    public int openUserCenterCount;

    private final SocializeConfig config = new SocializeConfig();

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String text) {
        shareContent = text;
    }

    public void setShareMedia(UMediaObject media) {
        shareMedia.put(media.getClass(), media);
    }

    public void openShare(Activity activity, boolean directShare) {
        openShareCount++;
    }

    public void openUserCenter(Context context, int... options) {
        openUserCenterCount++;
    }

    /** Signs in with the given account; refused when none is given. */
    public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, Object> a = account;
        if (a == null) {
            listener.onError(platform);
            return;
        }
        UMInfoAgent.oauthed.add(platform);
        Bundle value = new Bundle();
        for (Map.Entry<String, Object> e : a.entrySet())
            value.putString(e.getKey(), String.valueOf(e.getValue()));
        listener.onComplete(value, platform);
    }

    /** Answers 200 with the account's profile for a signed-in platform, else 401 and null. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
        listener.onStart();
        Map<String, Object> a = account;
        if (a == null || !UMInfoAgent.isOauthed(context, platform))
            listener.onComplete(401, null);
        else
            listener.onComplete(200, new HashMap<String, Object>(a));
    }
}
