package com.jalnorix.bbs.db.entity;

/**
 * One claimed gift of the user, with the codes they got.
 */
public class LiBaoListInfo {
    public String Title;
    public String EndTime;
    public String[] Codes;
    public Game Game;

    /** The gift's game. */
    public static class Game {
        public String Name;
        public String Icon;
    }
}
