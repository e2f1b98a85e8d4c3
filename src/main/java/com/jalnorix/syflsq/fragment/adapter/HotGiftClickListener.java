/*
 * Click handler for a HotGiftsAdapter row that opens LiBaoInfoActivity for the gift at its stored
 * position, passing the gift's Id and isLingHao set to true.
 */
package com.jalnorix.syflsq.fragment.adapter;

import android.content.Intent;
import android.view.View;

import com.jalnorix.syflsq.entity.HotGiftsActivity;
import com.jalnorix.syflsq.fragment.libao.LiBaoInfoActivity;

class HotGiftClickListener implements View.OnClickListener {
	final HotGiftsAdapter adapter;
	final int position;
	HotGiftClickListener(HotGiftsAdapter adapter, int pos){this.adapter=adapter;position=pos;}
	@Override
	public void onClick(View v) {
		// Looks the gift up at click time, not at bind time.
		HotGiftsActivity gift = (HotGiftsActivity) adapter.gifts.get(position);
		Intent intent = new Intent();
		intent.putExtra("LIBAO_ID", gift.Id);
		intent.putExtra("isLingHao", true);
		intent.setClass(adapter.context, LiBaoInfoActivity.class);
		adapter.context.startActivity(intent);
	}
}
