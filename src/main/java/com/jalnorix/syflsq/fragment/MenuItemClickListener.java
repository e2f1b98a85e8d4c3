/*
 * Maps taps on the user menu grid to actions by position: 0 opens user info, 1 messages, 2
 * check-in, 3 records, 4 the shop and 5 settings. Positions 0, 1, 3 and 4 require AppData.loggedIn
 * and otherwise send the user to login. Settings opens without that check, and check-in decides
 * from the cached user record. Screens are started through UserMenuDialog.openActivity.
 */
package com.jalnorix.syflsq.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.valrerel.app.shop.ShopMainActivity;
import com.jalnorix.bbs.common.AppData;
import com.jalnorix.bbs.common.BbsUtils;
import com.jalnorix.bbs.ui.user.MessageActivity;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.setting.SettingActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final UserMenuDialog dialog;

    MenuItemClickListener(UserMenuDialog userMenuDialog) {
        dialog = userMenuDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // One Intent serves every case; each branch only sets its target class before starting it.
        final Intent it = new Intent();
        // Raised for every position, including check-in and unmatched positions that start no
        // screen.
        MainActivity.menuPending = true;

        switch (position) {
            case 0:
                if (!AppData.loggedIn) {
                    BbsUtils.toLogin(dialog.context);
                } else {
                    it.setClass(dialog.context,
                            UserInfoActiviy.class);
                    UserMenuDialog.openActivity(dialog, it);
                }
                break;

            case 1:
                if (!AppData.loggedIn) {
                    BbsUtils.toLogin(dialog.context);
                } else {
                    it.setClass(dialog.context, MessageActivity.class);
                    UserMenuDialog.openActivity(dialog, it);
                }
                break;

            case 2:
                // Decided by the cached user record rather than by AppData.loggedIn. A known user
                // who has already checked in gets a toast and no request. A null record still goes
                // to checkin, which redirects to login itself when the user is not logged in.
                if (AppData.userInfo != null) {
                    Log.i(UserMenuDialog.TAG, "userInfo is  no  null");
                    if (AppData.userInfo.HasCheckin) {
                        Log.i(UserMenuDialog.TAG, "已经签到过了！");
                        BbsUtils.showToast(dialog.context, "已经签到！");
                    } else {
                        Log.i(UserMenuDialog.TAG, "还没签到");
                        // 签到
                        dialog.checkin();
                    }
                } else {
                    Log.i(UserMenuDialog.TAG, "userInfo is null");
                    dialog.checkin();
                }
                break;
            case 3:
                if (!AppData.loggedIn) {
                    BbsUtils.toLogin(dialog.context);
                } else {
                    it.setClass(dialog.context, RecordActivity.class);
                    UserMenuDialog.openActivity(dialog, it);
                }
                break;
            case 4:
                if (!AppData.loggedIn) {
                    BbsUtils.toLogin(dialog.context);
                } else {
                    it.setClass(dialog.context, ShopMainActivity.class);
                    UserMenuDialog.openActivity(dialog, it);
                }
                break;
            // The only destination opened without checking login state.
            case 5:
                it.setClass(dialog.context, SettingActivity.class);
                UserMenuDialog.openActivity(dialog, it);
                break;
            default:
                break;
        }
    }
}
