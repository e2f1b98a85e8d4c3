/*
 * Callback interface with one method that is passed a boolean named onTop.
 */
package com.jalnorix.syflsq.fragment.raiders.dodowaterfall.widget;

public interface OnStateChangeListener {

	void onStateChanged(boolean onTop);
}
