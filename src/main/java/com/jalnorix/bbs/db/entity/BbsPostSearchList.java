package com.jalnorix.bbs.db.entity;

import java.util.List;

/**
 * One page of forum posts matching a keyword (GET /PostSearch).
 */
public class BbsPostSearchList {
    public List<Post> List;

    /** One post; shown by its title. */
    public static class Post {
        public int Id;
        public String Title;

        @Override
        public String toString() {
            return Title;
        }
    }
}
