package com.valrerel.app.widget;

import com.jalnorix.syflsq.xlistview.IXListViewListener;

/**
 * Listener of XListView: pull-down calls onRefresh, reaching the end calls onLoadMore.
 */
public interface XListViewListener extends IXListViewListener {
}
