package com.jalnorix.bbs.http.request;

import android.content.Context;

import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.http.callback.RequestCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;

/**
 * Daily check-in of the logged-in user; delivers a UserInfoResponse (ResultCode 0 = checked in).
 */
public class CheckinRequest extends BaseRequest {

    public CheckinRequest(Context context) {
        super(context);
    }

    public void send(RequestCallback<UserInfoResponse> callback) {
        request(formatUrl(BbsConfig.baseUrl + "/Checkin?"), UserInfoResponse.class, callback);
    }
}
