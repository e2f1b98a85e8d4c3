/*
 * Search button handler from TitleBarManager. It starts SyflsSearchActivity from the activity last
 * passed to init and leaves that activity open underneath.
 */
package com.jalnorix.syflsq.util;

import android.content.Intent;
import android.view.View;

import com.jalnorix.syflsq.fragment.SyflsSearchActivity;

class TitleSearchListener implements View.OnClickListener {

	final TitleBarManager owner;

	TitleSearchListener(TitleBarManager owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 搜索按钮
		Intent intent = new Intent(owner.activity, SyflsSearchActivity.class);
		owner.activity.startActivity(intent);
	}

}
