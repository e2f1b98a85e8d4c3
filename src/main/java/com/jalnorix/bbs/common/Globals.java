package com.jalnorix.bbs.common;

import android.database.DataSetObservable;

import com.jalnorix.bbs.db.entity.UserInfo;

/**
 * The current user (same object as AppData.userInfo) and the unread message counter; kept by
 * AppData.login/logout.
 */
public class Globals {
    public static UserInfo currentUser;
    public static final UnreadCounter unreadCounter = new UnreadCounter();

    /** Unread system messages; notifyChanged() tells the registered DataSetObservers. */
    public static class UnreadCounter extends DataSetObservable {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
