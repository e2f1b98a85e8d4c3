package com.jalnorix.bbs.db.entity;

import java.util.List;

/**
 * The logged-in user's messages (GET /Messages).
 */
public class BbsMessageList {
    public int Code;
    public String Reason;
    public List<Message> List;

    /** One message; shown as title, content and time. */
    public static class Message {
        public String Title;
        public String Content;
        public String Time;

        @Override
        public String toString() {
            return Title + "\n" + Content + "\n" + Time;
        }
    }
}
