/*
 * Handles a tap on the menu dialog's avatar by sending a logged-out user to the login screen and
 * otherwise opening the user info screen through the dialog.
 */
package com.jalnorix.syflsq.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.bbs.common.AppData;
import com.jalnorix.bbs.common.BbsUtils;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.syflsq.MainActivity;

class AvatarClickListener implements OnClickListener {
    final UserMenuDialog dialog;

    AvatarClickListener(UserMenuDialog userMenuDialog) {
        dialog = userMenuDialog;
    }

    @Override
    public void onClick(View v) {
        // Raised before the branch, so the flag is set even when the login screen opens instead.
        MainActivity.menuPending = true;
        if (!AppData.loggedIn) {
            BbsUtils.toLogin(dialog.context);
        } else {
            Intent it = new Intent();
            it.setClass(dialog.context, UserInfoActiviy.class);
            UserMenuDialog.openActivity(dialog, it);
        }
    }
}
