/*
 * Opens the tapped hot board with its title and its boxed Id turned into a string: 42 becomes
 * "42", and a null Id becomes "null".
 */
package com.jalnorix.syflsq.fragment;

import android.view.View;

import com.jalnorix.bbs.util.CommonUtils;
import com.jalnorix.syflsq.entity.HotBoards;

class HotBoardClickListener implements android.view.View.OnClickListener {

	final HomeFragment fragment;
	final HotBoards data;
	
	HotBoardClickListener(HomeFragment f, HotBoards d) {
		fragment = f;
		data = d;
	}
	
	@Override
	public void onClick(View v) {
		CommonUtils.openBoard(fragment.activity, data.Id+"", data.Title, false);
	}


}
