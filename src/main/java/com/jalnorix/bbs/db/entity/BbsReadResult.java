package com.jalnorix.bbs.db.entity;

/**
 * Answer of GET /MessagesRead: Count = how many messages were unread.
 */
public class BbsReadResult {
    public int Count;
}
