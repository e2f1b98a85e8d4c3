/*
 * Receives the result of the check-in request started by UserMenuDialog.checkin, ends the loading
 * view that call showed, and reports success or failure with a toast.
 */
package com.jalnorix.syflsq.fragment;

import com.jalnorix.bbs.common.AppData;
import com.jalnorix.bbs.common.BbsUtils;
import com.jalnorix.bbs.http.callback.RequestCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingUtils;
import com.jalnorix.syflsq.R;

class CheckinCallback implements RequestCallback {
    final UserMenuDialog dialog;

    CheckinCallback(UserMenuDialog userMenuDialog) {
        dialog = userMenuDialog;
    }

    @Override
    public void onResult(Object result) {
        // Runs first on every result, so the loading view is removed whatever the outcome.
        LoadingUtils.hideLoading();
        UserInfoResponse response = (UserInfoResponse) result;
        // A null response and a non-zero ResultCode both count as failure.
        if (response != null && response.ResultCode == 0) {
            BbsUtils.showToast(dialog.context,
                    "签到成功");

            // 修改本地用户信息
            if (AppData.userInfo != null) {
                // Marking the cached user as checked in makes the menu's check-in item answer with
                // its already-checked-in toast instead of sending another request.
                AppData.userInfo.HasCheckin = true;
            }

            BbsUtils.refreshUserInfo(dialog.context);
        } else {
            BbsUtils.showToast(dialog.context,
                    dialog.context
                            .getString(R.string.request_data_null));
        }
    }
}
