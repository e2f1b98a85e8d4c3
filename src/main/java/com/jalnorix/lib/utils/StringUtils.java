package com.jalnorix.lib.utils;

/**
 * String checks and conversions.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return com.jalnorix.lib.util.StringUtils.isEmpty(s);
    }

    /** The number in s, or def when s is null or not a number. */
    public static int toInt(String s, int def) {
        if (s == null)
            return def;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
