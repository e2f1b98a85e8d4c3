package com.jalnorix.bbs.config;

/**
 * Version of the app shown on the settings screen.
 */
public class AppConfig {
    public static final String VERSION = "1.0.0";
}
