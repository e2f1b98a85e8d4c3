package com.jalnorix.bbs.common;

import android.content.Context;
import android.util.Log;

import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.bbs.http.request.BaseRequest;
import com.jalnorix.bbs.http.response.UserInfoResponse;

/**
 * Forum helpers: login screen, toasts, profile refresh and logging.
 */
public class BbsUtils {

    public static void toLogin(Context context) {
        AppUtils.toLogin(context);
    }

    public static void showToast(Context context, String text) {
        AppUtils.showToast(context, text);
    }

    /** Fetches the logged-in user's profile and stores it as the login state (no broadcast). */
    public static void refreshUserInfo(Context context) {
        BaseRequest request = new BaseRequest(context);
        request.request(request.formatUrl(BbsConfig.baseUrl + "/UserInfo?"), UserInfoResponse.class,
                new UserInfoCallback());
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Stores a fresh profile while the user is still logged in. */
    static class UserInfoCallback implements HttpCallback<UserInfoResponse> {
        @Override
        public void onResult(UserInfoResponse response) {
            if (response != null && response.ResultCode == 0 && response.User != null && AppData.loggedIn) {
                AppData.login(BbsConfig.accessKey, response.User);
            } else {
                log("BbsUtils", "refreshUserInfo failed");
            }
        }
    }
}
