/*
 * Reloads HotGiftFragment's list from page 0 when the broadcast it is registered for arrives.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.BroadcastCallback;

class GiftBroadcastListener implements BroadcastCallback {
	final HotGiftFragment fragment;

	GiftBroadcastListener(HotGiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Waits until initViews has built the list view and adapter, which the refresh callback
		// uses.
		if(fragment.listView!=null && fragment.adapter!=null){
			fragment.onRefresh();
		}
		
	}
}
