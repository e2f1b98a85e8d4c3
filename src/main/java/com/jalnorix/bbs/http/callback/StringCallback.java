package com.jalnorix.bbs.http.callback;

/**
 * Hands a picked text (such as a search keyword) back to the caller.
 */
public interface StringCallback {
    void onCallback(String value);
}
