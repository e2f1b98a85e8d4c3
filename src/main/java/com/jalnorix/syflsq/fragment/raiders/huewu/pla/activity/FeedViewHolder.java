/*
 * Holds the image, type icon and title views of one row, plus the FeedListAdapter given at
 * construction. The view fields start null and are filled in by the adapter that creates the
 * holder.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.syflsq.fragment.raiders.dodowaterfall.widget.ScaleImageView;

class FeedViewHolder {
	ScaleImageView image;
	ImageView typeIcon;
	TextView title;
	final FeedListAdapter adapter;

	FeedViewHolder(FeedListAdapter adapter) {
		this.adapter = adapter;
	}
}
