// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.controller;

/** A WeChat (friends or moments) share target. */
public class UMWXHandler {
    public final String appId;
    public final String targetUrl;
    public String title;

    public UMWXHandler(String appId, String targetUrl) {
        this.appId = appId;
        this.targetUrl = targetUrl;
    }

    public void setWXTitle(String title) {
        this.title = title;
    }

    public void setCircleTitle(String title) {
        this.title = title;
    }
}
