// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share, by URL. */
public class UMImage {
    public final String url;
    public String targetUrl;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public void setTargetUrl(String url) {
        targetUrl = url;
    }
}
