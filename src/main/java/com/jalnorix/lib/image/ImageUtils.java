package com.jalnorix.lib.image;

import android.widget.ImageView;

/**
 * Loads a picture into an image view (no placeholder).
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static void displayImage(ImageView view, String url) {
        com.jalnorix.lib.util.ImageUtils.displayImage(view, url, 0);
    }
}
