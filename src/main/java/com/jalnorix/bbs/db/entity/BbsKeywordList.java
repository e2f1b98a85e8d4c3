package com.jalnorix.bbs.db.entity;

import java.util.List;

/**
 * The forum's hot search keywords (GET /HotKeywords).
 */
public class BbsKeywordList {
    public List<String> List;
}
