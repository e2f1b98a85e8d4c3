package com.jalnorix.lib.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * One-time library setup, run from Application.onCreate.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    /**
     * Initialises Universal Image Loader (memory and disk cache by default) unless it already is.
     * The flag is the caller's; the setup does not depend on it.
     */
    public static void init(Context context, boolean flag) {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited())
            return;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .build());
    }
}
