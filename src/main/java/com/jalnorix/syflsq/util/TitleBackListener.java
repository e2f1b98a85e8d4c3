/*
 * Back button handler from TitleBarManager; it closes the activity last passed to init.
 */
package com.jalnorix.syflsq.util;

import android.view.View;

class TitleBackListener implements View.OnClickListener {

	final TitleBarManager owner;

	TitleBackListener(TitleBarManager owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}

}
