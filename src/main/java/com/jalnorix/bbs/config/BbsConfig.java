package com.jalnorix.bbs.config;

/**
 * Forum server settings and the logged-in user's access key (null when logged out).
 */
public class BbsConfig {
    public static String accessKey;
    public static String baseUrl = "http://bbs.gamehub.example/api";
}
