/*
 * Runnable posted by SplashActivity; running it calls that activity's finishSplash.
 */
package com.jalnorix.syflsq.base;

class SplashNavigator implements Runnable {

	final SplashActivity activity;

	SplashNavigator(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finishSplash();
	}

}
