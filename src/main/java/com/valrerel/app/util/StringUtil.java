package com.valrerel.app.util;

public class StringUtil {
    /**
     * True for null and "".
     */
    public static boolean isEmpty(String s) {
        return com.jalnorix.lib.util.StringUtils.isEmpty(s);
    }
}
