package com.jalnorix.syflsq.xlistview;

import com.jalnorix.bbs.widget.OnRefreshListener;

/**
 * Listener of XListView: pull-down calls onRefresh, reaching the end calls onLoadMore.
 */
public interface IXListViewListener extends OnRefreshListener {
}
