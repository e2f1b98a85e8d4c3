package com.valrerel.app.json;

/**
 * One article: its page data (the names of the page JSON), its list url and its picture.
 */
public class ArticleInfo {
    public int id;
    public String title;
    public String author;
    public String posttime;
    public int comment;
    public String commentsurl;
    public String postcommenturl;
    public String weiboimg;
    public String weibotext;
    public String visiturl;
    public String url;
    public String img;
}
