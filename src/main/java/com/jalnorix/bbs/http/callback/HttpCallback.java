package com.jalnorix.bbs.http.callback;

/**
 * Result of a request: called once on the main thread with the parsed object, or null on any failure.
 */
public interface HttpCallback<T> {
    void onResult(T result);
}
