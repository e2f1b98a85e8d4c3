/*
 * Turns raw touches on the article WebView into toolbar changes: the press point is stored on the
 * activity, a drag beyond 10 pixels on either axis hides the toolbar, and a release within 10
 * pixels of the press on both axes toggles it.
 */
package com.valrerel.app;

import android.view.MotionEvent;
import android.view.View;

class ArticlePageTouchListener implements View.OnTouchListener
{
    final ArticlePageActivity activity;

    ArticlePageTouchListener(ArticlePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int action = event.getAction();
        // 当前X值
        float currentX = event.getX();
        // 当前Y值
        float currentY = event.getY();

        switch (action)
        {
        case MotionEvent.ACTION_DOWN:
            activity.downX = currentX;
            activity.downY = currentY;
            break;
        case MotionEvent.ACTION_MOVE:
            float disX = Math.abs(currentX - activity.downX);
            float disY = Math.abs(currentY - activity.downY);
            // Hides once per drag: after toolbarVisible becomes false, later moves skip
            // animateToolbar.
            if (disX > 10 || disY > 10)
            {
                if (activity.toolbarVisible)
                {
                    activity.toolbarVisible = false;
                    activity.animateToolbar();
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            disX = Math.abs(currentX - activity.downX);
            disY = Math.abs(currentY - activity.downY);
            // Counts as a tap, e.g. down at (100,100) and up at (105,103), and toggles the bars.
            if (disX < 10 && disY < 10)
            {
                activity.toolbarVisible = !activity.toolbarVisible;
                activity.animateToolbar();
            }
            break;
        }
        // Returns false so the WebView still receives the events for scrolling and links.
        return false;
    }
}
