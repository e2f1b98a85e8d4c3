package com.jalnorix.lib.share;

/**
 * Share platform settings.
 */
public final class ShareConstants {

    private ShareConstants() {
    }

    /** WeChat app id (placeholder: the real id is not known). */
    public static final String WX_APP_ID = "wx0000000000000000";
}
