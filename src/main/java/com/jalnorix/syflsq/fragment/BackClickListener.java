/*
 * Closes the search activity when the header's back button is tapped.
 */
package com.jalnorix.syflsq.fragment;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {

	final SyflsSearchActivity activity;
	
	BackClickListener(SyflsSearchActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
