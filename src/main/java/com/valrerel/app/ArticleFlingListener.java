/*
 * Classifies a fling as a right swipe (-1) or a left swipe (1) and stores it in
 * activity.swipeDirection. It returns true only then and does not change pages itself.
 */
package com.valrerel.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ArticleFlingListener extends GestureDetector.SimpleOnGestureListener
{

    final ArticleActivity activity;

    ArticleFlingListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Velocities are in pixels per second. For example, (2000, 300) gives -1, (-2000, 300)
        // gives 1, and (2000, 600) changes nothing.
        boolean result = false;

        // Swipe right
        if (velocityX > 1500 && Math.abs(velocityY) < 500)
        {
            activity.swipeDirection = -1;
            result = true;
        }

        // Swipe left
        else if (velocityX < -1500 && Math.abs(velocityY) < 500)
        {
            activity.swipeDirection = 1;
            result = true;
        }
        // When neither case matches, swipeDirection keeps its previous value.
        return result;
    }

}
