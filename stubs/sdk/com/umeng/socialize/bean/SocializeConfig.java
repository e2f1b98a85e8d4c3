// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Which platforms the share panel offers, in order. */
public class SocializeConfig {

    /** The panel's platforms in order (test hook); WeChat and QQ only once supported. */
    public final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(Arrays.asList(
            SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT, SHARE_MEDIA.QZONE, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.SMS));

    private void add(SHARE_MEDIA media) {
        if (!platforms.contains(media))
            platforms.add(media);
    }

    public UMWXHandler supportWXPlatform(Context context, String appId, String targetUrl) {
        add(SHARE_MEDIA.WEIXIN);
        return new UMWXHandler(appId, targetUrl);
    }

    public UMWXHandler supportWXCirclePlatform(Context context, String appId, String targetUrl) {
        add(SHARE_MEDIA.WEIXIN_CIRCLE);
        return new UMWXHandler(appId, targetUrl);
    }

    public void supportQQPlatform(Context context, String targetUrl) {
        add(SHARE_MEDIA.QQ);
    }

    public void removePlatform(SHARE_MEDIA... media) {
        platforms.removeAll(Arrays.asList(media));
    }

    /** The given platforms that are offered come first, in the given order. */
    public void setPlatformOrder(SHARE_MEDIA... order) {
        List<SHARE_MEDIA> first = new ArrayList<SHARE_MEDIA>();
        for (SHARE_MEDIA media : order)
            if (platforms.remove(media))
                first.add(media);
        platforms.addAll(0, first);
    }
}
