package com.jalnorix.syflsq.fragment.raiders.image.util;

import android.content.Context;
import android.widget.ImageView;

import com.jalnorix.lib.util.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads list pictures in the background through Universal Image Loader, showing the loading
 * image until the picture arrives (or in its place when it fails).
 */
public class ImageFetcher {

    private DisplayImageOptions options;

    public ImageFetcher(Context context, int imageSize) {
    }

    public void setLoadingImage(int resId) {
        options = ImageUtils.options(resId);
    }

    /** true cancels the pending loads; later loads start again. */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        if (exitTasksEarly) {
            ImageLoader.getInstance().stop();
        }
    }

    public void loadImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
