/*
 * Click handler for a LingHaoAdapter row that opens LiBaoInfoActivity for the gift at its stored
 * position, passing the gift's Id and isLingHao set to true.
 */
package com.jalnorix.syflsq.fragment.adapter;

import android.content.Intent;
import android.view.View;

import com.jalnorix.syflsq.entity.HotGiftsActivity;
import com.jalnorix.syflsq.fragment.libao.LiBaoInfoActivity;

class LingHaoClickListener implements View.OnClickListener {
	final LingHaoAdapter adapter;
	final int position;

	LingHaoClickListener(LingHaoAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		// The gift is looked up at click time, from whatever list the adapter holds then.
		HotGiftsActivity gift = (HotGiftsActivity) adapter.gifts.get(position);
		Intent intent = new Intent();
		intent.putExtra("LIBAO_ID", gift.Id);
		intent.putExtra("isLingHao", true);
		intent.setClass(adapter.context, LiBaoInfoActivity.class);
		adapter.context.startActivity(intent);
	}
}
