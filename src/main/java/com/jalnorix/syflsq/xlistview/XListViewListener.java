package com.jalnorix.syflsq.xlistview;

/**
 * The same listener under the name the activity list fragments implement.
 */
public interface XListViewListener extends IXListViewListener {
}
