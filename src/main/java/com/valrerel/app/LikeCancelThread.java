/*
 * Sends one request to UNLIKE_URL, formatted with the article id, on its own thread; the result is
 * not read.
 */
package com.valrerel.app;

import com.valrerel.app.util.AppConfig;
import com.valrerel.app.util.UrlRequest;

class LikeCancelThread extends Thread {
    final LikeThread thread;

    LikeCancelThread(LikeThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        new UrlRequest(String.format(AppConfig.UNLIKE_URL, new Object[]{Integer.valueOf(this.thread.holder.activity.article.id)})).execute();
    }
}
