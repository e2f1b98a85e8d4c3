/*
 * Turns a platform profile delivered by the SDK into a login broadcast. onComplete copies the
 * recognised keys into ShareManager's static fields and stamps an expiry time. It then calls
 * ShareManager.sendOpenLoginBroadcast with those fields. On a non-200 status or a null map it only
 * shows a toast.
 */
package com.jalnorix.lib.share;

import android.app.Activity;
import android.widget.Toast;

import com.jalnorix.lib.utils.StringUtils;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;
import java.util.Set;

final class UserInfoListener implements UMDataListener {
    final Activity activity;
    final String loginType;

    UserInfoListener(Activity activity, String loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        String showText = "";
        // Keys that are absent from the map leave the earlier static value in place, so a field
        // can carry over from a previous login.
        if (status == 200 && info != null) {
            Set<String> keys = info.keySet();

            for (String key : keys) {
                // Each value is turned into a string with toString. For gender, StringUtils.toInt
                // falls back to 1 when parsing fails.
                if ("uid".equals(key))
                    ShareManager.userId = info.get(key).toString();
                else if ("access_token".equals(key))
                    ShareManager.accessToken = info.get(key).toString();
                else if ("screen_name".equals(key))
                    ShareManager.screenName = info.get(key).toString();
                else if ("profile_image_url".equals(key))
                    ShareManager.avatarUrl = info.get(key).toString();
                else if ("gender".equals(key))
                    ShareManager.gender = StringUtils.toInt(info.get(key).toString(), 1);

                // The expiry is the current time plus 1296000 seconds, converted to milliseconds
                // and kept as a decimal string. It is recomputed on every key, and with an empty
                // map it keeps its earlier value.
                ShareManager.expireTime = (System.currentTimeMillis() + 1296000L * 1000) + "";
            }

            ShareManager.sendOpenLoginBroadcast(activity, loginType, ShareManager.userId, ShareManager.accessToken, ShareManager.expireTime, ShareManager.screenName, ShareManager.gender, ShareManager.avatarUrl);
            // On success the text only goes to standard output; the toast is used only for the
            // failure branch.
            showText = "uid: " + ShareManager.userId + "\nexpires_in :" + ShareManager.expireTime;

            System.out.println(showText);
        } else {
            showText = "服务器异常，请稍候再试...";
            Toast.makeText(activity, showText, Toast.LENGTH_SHORT).show();
        }
    }
}
