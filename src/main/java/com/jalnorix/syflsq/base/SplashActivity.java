/*
 * Shows the splash layout for 1500 ms, then moves to the guide or the main screen. onCreate posts
 * SplashNavigator on the handler, and SplashNavigator calls finishSplash. onDestroy removes the
 * pending runnable.
 */
package com.jalnorix.syflsq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.jalnorix.lib.util.PreferenceUtil;
import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;

public class SplashActivity extends Activity {
	
	final int delayMillis = 1500;
	private Handler handler = new Handler();
	byte[] splashData = null;

    private Context context;
	
	private void prepare() {
	}

	private void openGuide() {
		Intent intent = new Intent(this, GuideActivity.class);
		startActivity(intent);
	}

	private void openMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	protected void finishSplash() {
		// The default of true sends a first launch to the guide. GuideActivity stores false once
		// the user swipes past its last page.
		boolean showGuide = PreferenceUtil.getInstance(context).getBoolean("guide", true);
		finish();
		prepare();
		if (showGuide) openGuide(); else openMain();
		// Zero resource ids turn off the transition animation.
		overridePendingTransition(0, 0);

	}

	Runnable navigateRunnable = new SplashNavigator(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_splash);

		// context must be set before the delayed runnable reads it in finishSplash.
		context = this;
		handler.postDelayed(navigateRunnable, delayMillis );
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(navigateRunnable);
		super.onDestroy();
	}
}
