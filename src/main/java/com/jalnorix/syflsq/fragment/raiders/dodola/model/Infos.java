/*
 * Holds a list of DuitangInfo items together with two extra values, newsLast (starts as "0") and
 * type (starts at 0), all read and written through plain getters and setters.
 */
package com.jalnorix.syflsq.fragment.raiders.dodola.model;

import java.util.List;

public class Infos {
    /**
     * Stays null until setNewsInfos is called, so readers must handle a null list.
     */
    private List<DuitangInfo> newsInfos;
    private String newsLast = "0";
    private int type = 0;


    public List<DuitangInfo> getNewsInfos() {
        return newsInfos;
    }
    public String getNewsLast() {
        return newsLast;
    }
    public int getType() {
        return type;
    }
    public void setNewsInfos(List<DuitangInfo> newsInfos) {
        this.newsInfos = newsInfos;
    }
    public void setNewsLast(String newsLast) {
        this.newsLast = newsLast;
    }
    public void setType(int type) {
        this.type = type;
    }
}
