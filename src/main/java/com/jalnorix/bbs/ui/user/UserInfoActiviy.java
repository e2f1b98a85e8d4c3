/*
 * Shows the profile held in AppData.userInfo and lets the user log out. onCreate fills the views
 * once, from whatever user is stored when the screen opens. onClick runs AppData.logout,
 * broadcasts the logout action to any registered receivers, then closes the screen.
 */
package com.jalnorix.bbs.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.AppData;
import com.jalnorix.bbs.db.entity.UserInfo;
import com.jalnorix.lib.image.ImageUtils;

/**
 * The logged-in user's profile (nickname, points, gold, avatar) and a logout button.
 */
public class UserInfoActiviy extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_user_info);
        UserInfo user = AppData.userInfo;
        // With no stored user, the profile views keep their layout defaults, but the logout button
        // is still wired below.
        if (user != null) {
            ((TextView) findViewById(R.id.bbs_user_nickname)).setText(user.Nickname);
            ((TextView) findViewById(R.id.bbs_user_point)).setText("积分：" + user.Point);
            ((TextView) findViewById(R.id.bbs_user_gold)).setText("金币：" + user.Gold);
            ImageUtils.displayImage((ImageView) findViewById(R.id.bbs_user_avatar), user.Avatar);
        }
        findViewById(R.id.bbs_user_logout).setOnClickListener(this);
    }

    /** Logs out, sends LoginOutSuccess and closes. */
    @Override
    public void onClick(View v) {
        AppData.logout();
        // The broadcast goes out only after AppData.logout has returned.
        sendBroadcast(new Intent("com.jalnorix.bbs.action.LoginOutSuccess"));
        finish();
    }
}
