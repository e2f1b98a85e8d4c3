package com.jalnorix.bbs.widget;

/**
 * Pull-to-refresh list events of {@link MyListView}: a pull-down reloads, the last row loads more.
 */
public interface OnRefreshListener {
    void onRefresh();

    void onLoadMore();
}
