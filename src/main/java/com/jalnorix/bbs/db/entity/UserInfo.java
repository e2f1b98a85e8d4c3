package com.jalnorix.bbs.db.entity;

/**
 * Profile of the logged-in forum user.
 */
public class UserInfo {
    public String Nickname;
    public int Point;
    public int Gold;
    public String Avatar;
    public boolean HasCheckin;
    public int UnreadSystemMessageCount;
}
