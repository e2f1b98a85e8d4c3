// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.bean;

/** Share and sign-in platforms. */
public enum SHARE_MEDIA {
    RENREN, DOUBAN, SINA, SMS, QZONE, WEIXIN, WEIXIN_CIRCLE, QQ, TENCENT
}
