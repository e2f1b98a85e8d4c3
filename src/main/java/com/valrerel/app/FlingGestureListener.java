/*
 * Treats fast horizontal flings as swipes, storing the direction in the activity's swipeDirection
 * and returning true only for a recognised swipe.
 */
package com.valrerel.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ArticlePageActivity activity;

    FlingGestureListener(ArticlePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean bool = false;
        // Example: velocityX 2000 with velocityY -300 gives -1. With velocityY 600 neither branch
        // matches, so false is returned and swipeDirection is unchanged.
        if (velocityX > 1500.0f && Math.abs(velocityY) < 500.0f) {
            this.activity.swipeDirection = -1;
            bool = true;
        } else if (velocityX < -1500.0f && Math.abs(velocityY) < 500.0f) {
            this.activity.swipeDirection = 1;
            bool = true;
        }
        return bool;
    }
}
