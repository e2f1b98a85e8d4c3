package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.UserInfo;

/**
 * Forum answer for login, profile and check-in. ResultCode 0 = success, else Reason tells why.
 */
public class UserInfoResponse {
    public int ResultCode;
    public String Reason;
    public String AccessKey;
    public UserInfo User;
}
