package com.jalnorix.lib.widget;

/**
 * Told when a PullToRefreshView's list reaches its end and more rows should load.
 */
public interface OnRefreshListener {
    void onRefresh(PullToRefreshView view);
}
