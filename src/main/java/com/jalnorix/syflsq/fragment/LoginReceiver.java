/*
 * Listens for the login and logout broadcasts that GiftTabsFragment registers it for, and adjusts
 * that fragment's third gift tab; either event clears LiBaoFragment's cached data.
 */
package com.jalnorix.syflsq.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.jalnorix.syflsq.fragment.user.LiBaoFragment;

class LoginReceiver extends BroadcastReceiver {
    final GiftTabsFragment outer;

    LoginReceiver(GiftTabsFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.jalnorix.bbs.action.LoginSuccess") ||
                intent.getAction().equals(
                        "com.jalnorix.bbs.action.LoginSuccess")) {
            // 登录成功或者已经登录，显示领取礼包tab，清除缓存的数据
            outer.thirdTabButton.setVisibility(View.VISIBLE);
            LiBaoFragment.cachedJson = null;

        } else if (intent.getAction().equals(
                "com.jalnorix.bbs.action.LoginOutSuccess")) {

            // 退出登录成功，隐藏领取礼包tab，清楚缓存的数据
            Log.i(GiftTabsFragment.TAG, "退出登录成功，收到广播！");
            LiBaoFragment.cachedJson = null;
            outer.thirdTabButton.setVisibility(View.GONE);
            // Rebinding switches the content back to the first tab and resets the button colors,
            // so the hidden third tab's content is not left on screen.
            GiftTabsFragment.rebindViews(outer, outer.rootView);
        }
    }
}
