/*
 * Click handler for a LiBaoAdapter row that opens LiBaoInfoActivity for the gift at its position,
 * passing the gift's Id and isLingHao set to false.
 */
package com.jalnorix.syflsq.fragment.adapter;

import android.content.Intent;
import android.view.View;

import com.jalnorix.syflsq.entity.HotGiftsActivity;
import com.jalnorix.syflsq.fragment.libao.LiBaoInfoActivity;

class LiBaoClickListener implements View.OnClickListener {
	final LiBaoAdapter adapter;
	final int position;

	LiBaoClickListener(LiBaoAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		// The gift is fetched at click time from the adapter's current list.
		HotGiftsActivity gift = (HotGiftsActivity) adapter.gifts.get(position);
		Intent intent = new Intent();
		intent.putExtra("LIBAO_ID", gift.Id);
		intent.putExtra("isLingHao", false);
		intent.setClass(adapter.context, LiBaoInfoActivity.class);
		adapter.context.startActivity(intent);
	}
}
