/*
 * Switches the home gift list when the option tab changes: the left option shows recommended
 * gifts, the right one hot gifts. It reads homeData, which fillCachedViews keeps non-null, and
 * reuses one adapter by resetting its data.
 */
package com.jalnorix.syflsq.fragment;

import android.util.Log;
import android.view.View;

import com.jalnorix.bbs.widget.OnOptionChangeListener;

class OptionChangeListener implements OnOptionChangeListener {

	final HomeFragment fragment;
	
	OptionChangeListener(HomeFragment f) {
		fragment = f;
	}

	@Override
	public void onOptionChanged(View v, boolean isLeft) {
		if(isLeft) {
			Log.i(HomeFragment.TAG, "左");
			fragment.giftAdapter.setGifts(fragment.homeData.RecomGiftsActivity);
			fragment.giftAdapter.notifyDataSetChanged();
		} else {
			Log.i(HomeFragment.TAG, "右");
			fragment.giftAdapter.setGifts(fragment.homeData.HotGiftsActivity);
			fragment.giftAdapter.notifyDataSetChanged();
		}
	}
	
	
}
