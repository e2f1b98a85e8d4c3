package com.jalnorix.bbs.db.entity;

/**
 * Answer of a gift action: Code 0 ok, -1 login needed, else Reason tells why.
 */
public class LingTaoResultJson {
    public int Code;
    public String Reason;
}
