package com.jalnorix.bbs.config;

/**
 * Common superclass of the app's config holders.
 */
public class BaseConfig {
}
