package com.jalnorix.bbs.common;

/**
 * Login flag read by the gift screens; kept by AppData.login/logout.
 */
public class AppGlobals {
    public static boolean isLoggedIn;
}
