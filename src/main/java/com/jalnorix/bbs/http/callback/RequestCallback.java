package com.jalnorix.bbs.http.callback;

/**
 * Result callback of the requests; same contract as HttpCallback.
 */
public interface RequestCallback<T> extends HttpCallback<T> {
}
