/*
 * Copies the access key from BbsConfig into the shared session, its login info and the preferences
 * under "AccessKey", so the key is both in use at once and kept for later runs; commit() writes
 * the preferences synchronously and its result is not checked.
 */
package com.valrerel.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalnorix.bbs.http.callback.ReceiveCallback;

class AccessKeyReceiver implements ReceiveCallback {
    final AppState appState;
    final SharedPreferences prefs;

    AccessKeyReceiver(AppState appState, SharedPreferences preferences) {
        this.appState = appState;
        this.prefs = preferences;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("receive");
        AppState.getInstance().bbsSession.setAccessKey(com.jalnorix.bbs.config.BbsConfig.accessKey);
        AppState.getInstance().bbsSession.loginInfo.AccessKey = com.jalnorix.bbs.config.BbsConfig.accessKey;
        this.prefs.edit().putString("AccessKey", com.jalnorix.bbs.config.BbsConfig.accessKey).commit();
    }
}
