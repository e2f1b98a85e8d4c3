package com.jalnorix.bbs.http.callback;

/**
 * Result callback of the data APIs; same contract as HttpCallback.
 */
public interface DataCallback<T> extends HttpCallback<T> {
}
