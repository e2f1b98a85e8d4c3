package com.jalnorix.bbs.db.entity;

import java.util.List;

/**
 * The forum's boards (GET /Boards).
 */
public class BbsBoardList {
    public List<Board> List;

    /** One board; shown by its title. */
    public static class Board {
        public int Id;
        public String Title;

        @Override
        public String toString() {
            return Title;
        }
    }
}
