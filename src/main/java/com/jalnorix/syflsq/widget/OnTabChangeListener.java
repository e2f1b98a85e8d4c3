/*
 * Callback that receives the tag string of a newly selected tab, or null when that tab has no tag.
 */
package com.jalnorix.syflsq.widget;

public interface OnTabChangeListener {
    void onTabChanged(String tabTag);
}
