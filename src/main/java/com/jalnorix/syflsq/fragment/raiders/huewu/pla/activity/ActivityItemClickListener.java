/*
 * Click handler bound to one list item: passes the captured entity's Id and the adapter fragment's
 * context to UiUtils.showActivityDetail. getView creates a new one on every bind.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.view.View;

import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.syflsq.entity.ActivityPostEntity;

class ActivityItemClickListener implements View.OnClickListener {
	final ActivityPostEntity entity;
	final ActivityListAdapter2 adapter;

	ActivityItemClickListener(ActivityListAdapter2 adapter,
			ActivityPostEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	public void onClick(View v) {
		UiUtils.showActivityDetail(adapter.fragment.context, entity.Id);
	}
}
