package com.valrerel.app.json;

/**
 * The page JSON of the article screens: the article's data plus the page's html and base url.
 */
public class HtmlPage extends ArticleInfo {
    public String html;
    public String baseURL;
}
