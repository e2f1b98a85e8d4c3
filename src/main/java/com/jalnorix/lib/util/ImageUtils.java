package com.jalnorix.lib.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads pictures into image views through Universal Image Loader.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Cached loading in which defaultRes (0 for none) shows while loading, for a null or empty url
     * and when loading fails.
     */
    public static DisplayImageOptions options(int defaultRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /** Shows url in view with options(defaultRes). */
    public static void displayImage(ImageView view, String url, int defaultRes) {
        ImageLoader.getInstance().displayImage(url, view, options(defaultRes));
    }
}
