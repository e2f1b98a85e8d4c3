package com.jalnorix.lib.widget;

/**
 * Told when a PullToRefreshView's list reaches its end and more rows should load.
 */
public interface OnFooterRefreshListener {
    void onFooterRefresh(PullToRefreshView view);
}
