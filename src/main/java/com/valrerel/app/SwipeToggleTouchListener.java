/*
 * Toggles the article bars from touches on the WebView. A tap, meaning down and up within 10 px on
 * both axes, flips barsVisible. Any drag past 10 px on either axis hides the bars if they are
 * showing.
 */
package com.valrerel.app;

import android.view.MotionEvent;
import android.view.View;

class SwipeToggleTouchListener implements View.OnTouchListener {
    final ArticleActivity activity;

    SwipeToggleTouchListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.downX = event.getX();
                this.activity.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float xDiffA = Math.abs(upX - this.activity.downX);
                float yDiffA = Math.abs(event.getY() - this.activity.downY);
                // Example: down at (100, 200) and up at (105, 206) gives diffs 5 and 6, so the
                // bars toggle; an up at (120, 200) does nothing.
                if (xDiffA < 10.0f) {
                    if (yDiffA < 10.0f) {
                        this.activity.barsVisible = !this.activity.barsVisible;
                        this.activity.animateToolbar();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float xDiffM = Math.abs(moveX - this.activity.downX);
                float yDiffM = Math.abs(event.getY() - this.activity.downY);
                // Example: moving from (100, 200) to (100, 215) gives yDiff 15, so visible bars
                // are hidden; later moves do nothing because barsVisible is already false.
                if (xDiffM > 10.0f || yDiffM > 10.0f) {
                    if (this.activity.barsVisible) {
                        this.activity.barsVisible = false;
                        this.activity.animateToolbar();
                        break;
                    }
                }
                break;
        }
        // Returning false lets the WebView still scroll and handle clicks.
        return false;
    }
}
