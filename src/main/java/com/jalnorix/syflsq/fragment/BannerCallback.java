/*
 * Receives banner results for HomeFragment. A non-empty list is copied into the fragment's
 * banners, the carousel is built on first use and then updated. Null or empty results are ignored,
 * so the current banners stay.
 */
package com.jalnorix.syflsq.fragment;

import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.syflsq.entity.HomeBannerJson;

class BannerCallback implements DataCallback {

	final HomeFragment fragment;
	
	BannerCallback(HomeFragment f) {
		fragment = f;
	}
	
	@Override
	public void onResult(Object res) {
		HomeBannerJson bannerEntity = (HomeBannerJson) res;
		if ( bannerEntity != null && bannerEntity.List != null && bannerEntity.List.size() > 0 ) {
			if (fragment.banners != null) {
				fragment.banners.clear();
			}
			fragment.banners.addAll(bannerEntity.List);
			if (!fragment.bannerLoaded) {
				fragment.setupBanner();
				fragment.bannerLoaded = true;
				fragment.refreshBanner();
			}

			fragment.updateBanner();
		}
	}

	
}
