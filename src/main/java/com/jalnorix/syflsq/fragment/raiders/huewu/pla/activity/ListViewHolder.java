/*
 * Holds the image, type icon and title views of one list row, plus the ActivityListAdapter that
 * created it. ActivityListAdapter.getView fills in the views once and stores the holder in the
 * row's tag.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.syflsq.fragment.raiders.dodowaterfall.widget.ScaleImageView;

class ListViewHolder {
	ScaleImageView image;
    ImageView typeIcon;
	TextView title;
	final ActivityListAdapter adapter;

	ListViewHolder(ActivityListAdapter adapter) {
		this.adapter = adapter;
	}
}
