/*
 * Caches one list item's title, badge and scaled image views; ActivityListAdapter2.getView fills
 * it once and stores it as the view's tag.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.syflsq.fragment.raiders.dodowaterfall.widget.ScaleImageView;

class ActivityItemHolder {
	final ActivityListAdapter2 owner;
	ActivityItemHolder(ActivityListAdapter2 owner)
	{
		this.owner=owner;
	}
	TextView title;
	ImageView badge;
	ScaleImageView image;
}
