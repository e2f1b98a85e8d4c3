/*
 * Fills the input with a keyword chosen on the keyword page and runs the search, as if it had been
 * typed and submitted.
 */
package com.jalnorix.syflsq.fragment;

import com.jalnorix.bbs.http.callback.StringCallback;

class SearchCallback implements StringCallback {

	final SyflsSearchActivity activity;
	
	SearchCallback(SyflsSearchActivity a) {
		activity = a;
	}

	@Override
	public void onCallback(String keyword) {
		activity.setKeyword(keyword);
		activity.search();
	}

}
