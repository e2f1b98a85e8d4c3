/*
 * Application subclass that, when created, stores itself as the static instance and runs
 * AppInitializer with the application context. It then gets a LocalBroadcastManager. The remaining
 * fields are shared flags and a list of receivers held for the life of the app.
 */
package com.jalnorix.syflsq;

import android.content.BroadcastReceiver;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;

import com.jalnorix.lib.utils.AppInitializer;

import java.util.ArrayList;
import java.util.List;

public class AppContext extends com.valrerel.app.AppState {

    public LocalBroadcastManager broadcastManager;

    /**
     * 应用程序实行对象
     */
    private static AppContext instance = null;

    public static boolean debugMode = false;

    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    public boolean loading = false;

    public static boolean featureEnabled = true;

    /**
     * 应用程序中注册的广播列表
     */
    public List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

	@Override
	public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.init(getApplicationContext(), true);

        broadcastManager = LocalBroadcastManager.getInstance(this);
	}

}
