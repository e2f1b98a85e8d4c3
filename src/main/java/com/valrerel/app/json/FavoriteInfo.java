package com.valrerel.app.json;

/**
 * A favourite article with the channel it was collected from.
 */
public class FavoriteInfo {
    public int id;
    public String title;
    public String url;
    public String img;
    public String author;
    public String posttime;
    public int comment;
    public int channelId;
    public String channelName;
}
