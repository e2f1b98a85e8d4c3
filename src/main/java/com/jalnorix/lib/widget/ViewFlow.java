/*
 * Shows an adapter's views as horizontal pages, keeping only the current page and its two
 * neighbours as children, laid out at minus one, zero and plus one page width so that scrollX
 * measures how far the content sits from the current page. Touch moves scroll the content, and on
 * release snap either turns the page through moveTo or springs back with the Scroller, which
 * computeScroll advances frame by frame. moveTo swaps the pages at once and starts the slide from
 * the matching offset, so the picture does not jump. While attached and with no finger down, a
 * Runnable on the main-thread Handler calls autoFlowNext every timeSpan ms, and each show passes
 * the position, wrapped by the side buffer, to the indicator.
 */
package com.jalnorix.lib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * A banner flow: shows the adapter's views one page at a time, follows horizontal swipes and,
 * after startAutoFlow, moves to the next page every timeSpan ms. The side buffer is the number of
 * distinct pages a looping adapter cycles through; the indicator shows one dot for each.
 */
public class ViewFlow extends AdapterView<Adapter> {

    private static final int SNAP_MS = 300;

    private final Scroller scroller;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so each removeCallbacks call cancels the one pending auto-flow
     * post.
     */
    private final Runnable autoFlowTask = new AutoFlowTask(this);
    private Adapter adapter;
    /** Views of the positions current - 1, current and current + 1 (null outside the adapter). */
    private View[] pages = new View[3];
    /**
     * Adapter position of pages[1]; tellIndicator wraps it into the range 0 to sideBuffer - 1.
     */
    private int current;
    private int sideBuffer;
    private long timeSpan = 3000L;
    private boolean autoFlow;
    private ViewFlowCircleIndicator indicator;
    /**
     * downX is where the gesture began and is used for the slop test; lastX is the previous x, and
     * the difference between the two drives scrollBy.
     */
    private float downX, lastX;
    private boolean dragging;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Dropping the old page views keeps show from passing views of the previous adapter back
        // as convertView.
        pages = new View[3];
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        return pages[1];
    }

    @Override
    public void setSelection(int position) {
        stopSlide();
        show(position);
        // show places the new page at offset 0, so scrolling to 0 shows it fully with no slide.
        scrollTo(0, 0);
    }

    public void setSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
        tellIndicator();
    }

    public void setFlowIndicator(ViewFlowCircleIndicator indicator) {
        this.indicator = indicator;
        tellIndicator();
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void startAutoFlow() {
        autoFlow = true;
        scheduleAutoFlow();
    }

    private void scheduleAutoFlow() {
        // Removing first leaves at most one post pending; without a window token nothing is
        // posted, and onAttachedToWindow schedules again later.
        handler.removeCallbacks(autoFlowTask);
        if (autoFlow && getWindowToken() != null)
            handler.postDelayed(autoFlowTask, timeSpan);
    }

    void autoFlowNext() {
        // On the last page nothing moves, but the task is still rescheduled. For example, with 3
        // items and current 2 the flow stays put and checks again after timeSpan.
        if (adapter != null && current + 1 < adapter.getCount())
            moveTo(current + 1);
        scheduleAutoFlow();
    }

    private void tellIndicator() {
        // Example: current 7 with sideBuffer 3 highlights dot 1; sideBuffer 0 gives dot 0 of 0
        // dots.
        if (indicator != null)
            indicator.setCurrent(sideBuffer > 0 ? current % sideBuffer : 0, sideBuffer);
    }

    /** Makes position the current page and rebuilds the pages around it. */
    private void show(int position) {
        current = position;
        View[] old = pages;
        pages = new View[3];
        // All children are dropped and re-added, so the child count is at most 3.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        // The current page binds last, so an adapter writing to a shared view (a title) shows it.
        for (int i : new int[] {0, 2, 1}) {
            // For i = 0, 1 and 2, p is position - 1, position and position + 1. At position 0, p =
            // -1 is skipped and pages[0] stays null.
            int p = position - 1 + i;
            if (p >= 0 && p < count)
                pages[i] = adapter.getView(p, old[i], this);
        }
        // Children are added in pages order; addViewInLayout is told not to request layout, which
        // the requestLayout after it does once.
        for (View page : pages)
            if (page != null)
                addViewInLayout(page, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        requestLayout();
        invalidate();
        tellIndicator();
    }

    /** Changes the page at once and slides the view from where it was. */
    private void moveTo(int position) {
        stopSlide();
        // Example: width 1000, scrollX 300, moving to current + 1 gives x = 300 - 1000 = -700.
        // After show the new page sits at 0, so scrollX -700 shows the same pixels as before, and
        // the scroller slides from -700 to 0 in SNAP_MS.
        int x = getScrollX() - (position - current) * getWidth();
        show(position);
        scrollTo(x, 0);
        scroller.startScroll(x, 0, -x, 0, SNAP_MS);
        invalidate();
    }

    /** Puts a running slide where it is by now and stops it. */
    private void stopSlide() {
        // Freezes a running slide where it is, so a new touch or move starts from the visible
        // offset instead of the slide's end.
        if (scroller.computeScrollOffset())
            scrollTo(scroller.getCurrX(), 0);
        scroller.forceFinished(true);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Keeps frames coming until the scroller reports it has finished.
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every child gets exactly this view's width; the height is the tallest child, resolved
        // against the parent's spec.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // Example with width 1000: pages span -1000..0, 0..1000 and 1000..2000, and a null page
        // leaves its slot empty.
        for (int i = 0; i < 3; i++)
            if (pages[i] != null)
                pages[i].layout((i - 1) * width, 0, i * width, b - t);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No auto flow while a finger is down.
        int action = ev.getActionMasked();
        // dispatchTouchEvent sees every event before the children do, so auto flow pauses even
        // when a page consumes the touch itself.
        if (action == MotionEvent.ACTION_DOWN)
            handler.removeCallbacks(autoFlowTask);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            scheduleAutoFlow();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            startDrag();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without an adapter no touch is taken, so snap never reads a missing adapter.
        if (adapter == null)
            return false;
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSlide();
                downX = lastX = x;
                // Returning true on DOWN claims the gesture, so the following MOVE and UP events
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - downX) > touchSlop)
                    startDrag();
                if (dragging)
                    scrollBy((int) (lastX - x), 0);
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                snap();
                return true;
        }
        return false;
    }

    private void startDrag() {
        dragging = true;
        // Resetting lastX to downX makes the first scrollBy include the slop distance, so the
        // content catches up with the finger.
        lastX = downX;
        stopSlide();
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(true);
    }

    /** Ends a swipe: a move of a quarter page turns the page, a shorter one springs back. */
    private void snap() {
        int x = getScrollX();
        int width = getWidth();
        // Example with width 1000: scrollX 260 passes 250 and turns forward if a next page exists;
        // 200 springs back; -300 turns back when current > 0.
        if (x > width / 4 && current + 1 < adapter.getCount()) {
            moveTo(current + 1);
        } else if (x < -width / 4 && current > 0) {
            moveTo(current - 1);
        } else {
            scroller.startScroll(x, 0, -x, 0, SNAP_MS);
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoFlow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the posted task so it does not run for a detached view.
        handler.removeCallbacks(autoFlowTask);
        super.onDetachedFromWindow();
    }

    /** Moves the flow on by one page. */
    private static class AutoFlowTask implements Runnable {
        final ViewFlow flow;

        AutoFlowTask(ViewFlow flow) {
            this.flow = flow;
        }

        @Override
        public void run() {
            flow.autoFlowNext();
        }
    }
}
