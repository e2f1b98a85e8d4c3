/*
 * Click handler fixed at construction to one post entity and a FeedListAdapter. On click it opens
 * that entity's Id through UiUtils, using the context of the adapter's fragment.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.view.View;

import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.syflsq.entity.ActivityPostEntity;

class FeedItemClickListener implements View.OnClickListener {
	final FeedListAdapter adapter;
	final ActivityPostEntity entity;

	FeedItemClickListener(FeedListAdapter adapter,ActivityPostEntity entity){
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View view) {
		UiUtils.openActivityPost(this.adapter.fragment.context, this.entity.Id);
	}
}
