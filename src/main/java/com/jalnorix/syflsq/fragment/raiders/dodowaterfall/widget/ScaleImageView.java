/*
 * Sizes itself as the given width by a height scaled from the image dimensions set through
 * setImageWidth and setImageHeight, which must be set before measuring.
 */
package com.jalnorix.syflsq.fragment.raiders.dodowaterfall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that takes the width it is given and a height keeping the set image's aspect ratio.
 */
public class ScaleImageView extends ImageView {

    private int imageWidth;
    private int imageHeight;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageWidth(int w) {
        imageWidth = w;
    }

    public void setImageHeight(int h) {
        imageHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (imageWidth > 0 && imageHeight > 0 && width > 0) {
            // Example: width 600 with a 400x300 image gives 600 * 300 / 400 = 450. Integer
            // division drops any remainder.
            setMeasuredDimension(width, width * imageHeight / imageWidth);
        } else {
            // Used when either image dimension is unset or zero, or the width spec size is 0.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
