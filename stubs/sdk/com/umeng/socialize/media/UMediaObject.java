// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.media;

/** Content to share on one kind of platform. */
public abstract class UMediaObject {
    public String title;
    public String shareContent;
    public String targetUrl;
    public UMImage shareImage;

    protected UMediaObject() {
    }

    protected UMediaObject(UMImage image) {
        shareImage = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String text) {
        shareContent = text;
    }

    public void setTargetUrl(String url) {
        targetUrl = url;
    }

    public void setShareImage(UMImage image) {
        shareImage = image;
    }
}
