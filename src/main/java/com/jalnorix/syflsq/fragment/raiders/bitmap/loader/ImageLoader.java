/*
 * Adds pausing to ImageFetcher, for example during a list fling.
 */
package com.jalnorix.syflsq.fragment.raiders.bitmap.loader;

import android.content.Context;

import com.jalnorix.syflsq.fragment.raiders.image.util.ImageFetcher;

/**
 * ImageFetcher whose loading can be paused, e.g. while a list flings.
 */
public class ImageLoader extends ImageFetcher {

    public ImageLoader(Context context, int imageSize) {
        super(context, imageSize);
    }

    /**
     * Pauses or resumes the shared Universal Image Loader singleton, so every load in the app is
     * affected, not only this fetcher's.
     */
    public void setPauseWork(boolean pause) {
        if (pause) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().pause();
        } else {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().resume();
        }
    }
}
