/*
 * Keeps the login flag, the user, the access key and the unread counter in step: login and logout
 * both go through set, which writes every static holder and then notifies the counter's observers.
 */
package com.jalnorix.bbs.common;

import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.db.entity.UserInfo;

/**
 * The login state. login/logout set or clear every holder of it together; they send no broadcast.
 */
public class AppData {
    public static boolean loggedIn;
    public static UserInfo userInfo;

    /**
     * user must not be null, because its unread count is read before set runs.
     */
    public static void login(String accessKey, UserInfo user) {
        set(true, accessKey, user, user.UnreadSystemMessageCount);
    }

    public static void logout() {
        set(false, null, null, 0);
    }

    private static void set(boolean in, String accessKey, UserInfo user, int unread) {
        loggedIn = in;
        userInfo = user;
        AppGlobals.isLoggedIn = in;
        Globals.currentUser = user;
        BbsConfig.accessKey = accessKey;
        Globals.unreadCounter.setCount(unread);
        // Runs after setCount so that observers read the new count.
        Globals.unreadCounter.notifyChanged();
    }
}
