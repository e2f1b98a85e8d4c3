/*
 * Sends one request to LIKE_URL, formatted with the article id, on its own thread; the result is
 * not read.
 */
package com.valrerel.app;

import com.valrerel.app.util.AppConfig;
import com.valrerel.app.util.UrlRequest;

class LikeAddThread extends Thread {
    final LikeThread thread;

    LikeAddThread(LikeThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        new UrlRequest(String.format(AppConfig.LIKE_URL, new Object[]{Integer.valueOf(this.thread.holder.activity.article.id)})).execute();
    }
}
