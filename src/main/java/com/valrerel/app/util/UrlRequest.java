package com.valrerel.app.util;

import com.valrerel.app.net.HttpLoader;

/**
 * A GET whose answer is not needed; execute() runs on the calling thread.
 */
public class UrlRequest {
    private final String url;

    public UrlRequest(String url) {
        this.url = url;
    }

    public void execute() {
        new HttpLoader(null, this.url, null).load();
    }
}
