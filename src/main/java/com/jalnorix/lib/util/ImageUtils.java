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
     * Shows url in view; defaultRes (0 for none) shows while loading, for a null or empty url and
     * when loading fails.
     */
    public static void displayImage(ImageView view, String url, int defaultRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }
}
