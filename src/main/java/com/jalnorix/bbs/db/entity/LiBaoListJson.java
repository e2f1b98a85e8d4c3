package com.jalnorix.bbs.db.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's claimed gifts; an empty List ends the paging.
 */
public class LiBaoListJson {
    public List<LiBaoListInfo> List = new ArrayList<LiBaoListInfo>();
}
