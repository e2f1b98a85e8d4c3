/*
 * Draws count dots in a centred row, highlighting the one at current. ViewFlow pushes both values
 * through setCurrent, which relayouts only when the count changes, because the measured width
 * depends on the count.
 */
package com.jalnorix.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per banner page, the current one highlighted. The ViewFlow it is given to sets the
 * count and the current page.
 */
public class ViewFlowCircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int current;

    public ViewFlowCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        gap = 6 * density;
    }

    void setCurrent(int current, int count) {
        this.current = current;
        if (this.count != count) {
            this.count = count;
            // Width depends on count alone, so a change of current only needs a redraw.
            requestLayout();
        }
        invalidate();
    }

    /** Redraws after the banner list changed. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: radius 7 and gap 12, so 3 dots need 3 * 14 + 2 * 12 = 66 px plus
        // horizontal padding; 0 dots need only the padding.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(count - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(count - 1, 0) * gap;
        // Centres the dot row in the view; x is the first dot's centre.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The current dot is opaque white and the others are translucent; a current outside
            // 0..count-1 highlights none.
            paint.setColor(i == current ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(x + i * (2 * radius + gap), y, radius, paint);
        }
    }
}
