/*
 * Maps the list method names the activity pages call onto the matching MyListView methods, with no
 * state of its own.
 */
package com.jalnorix.syflsq.xlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.jalnorix.bbs.widget.MyListView;

/**
 * Pull-to-refresh list of the activity pages: their method names mapped onto MyListView.
 */
public class XListView extends MyListView {

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullLoadEnable(boolean enable) {
        setLoadMoreEnabled(enable);
    }

    public void setXListViewListener(IXListViewListener listener) {
        // Accepted because IXListViewListener extends OnRefreshListener.
        setonRefreshListener(listener);
    }

    public void stopRefresh() {
        onRefreshComplete();
    }

    public void stopLoadMore() {
        onLoadComplete();
    }
}
