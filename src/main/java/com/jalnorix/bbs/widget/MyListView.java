/*
 * The touch handler and the scroll callbacks share a few flags. busy blocks both refresh and
 * load-more until a *Complete call or onNoMoreData clears it. noMoreData blocks load-more until
 * onRefreshComplete resets it. downY tracks a pull only when the touch began at the top.
 * firedTotal stops load-more from firing again at the same item count.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The app's pull-to-refresh list. Pulling down at the top past a threshold calls onRefresh; scrolling
 * to the last row calls onLoadMore, once per row count until the user scrolls again. Every *Complete
 * call ends the busy state.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

    protected TextView headerText;
    private TextView footerText;
    private OnRefreshListener listener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean busy;
    private boolean noMoreData;
    private boolean scrolling;
    /**
     * -1 means the current gesture did not start at the top, so no pull is tracked.
     */
    private float downY = -1;
    /**
     * This is the total, with header and footer counted, at the last load-more. It resets to -1
     * whenever a scroll starts.
     */
    private int firedTotal = -1;

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerText = addText(true);
        footerText = addText(false);
        setOnScrollListener(this);
    }

    /**
     * The text is wrapped in a non-selectable header or footer row and starts GONE, so the row
     * takes no height until it is used.
     */
    private TextView addText(boolean header) {
        LinearLayout box = new LinearLayout(getContext());
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 20, 0, 20);
        text.setVisibility(View.GONE);
        box.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (header) {
            addHeaderView(box, null, false);
        } else {
            addFooterView(box, null, false);
        }
        return text;
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void onRefreshComplete() {
        // Clearing noMoreData here lets load-more fire again after a reload.
        noMoreData = false;
        finishBusy();
    }

    public void onLoadComplete() {
        finishBusy();
    }

    public void onLoadMoreComplete() {
        finishBusy();
    }

    public void onNoMoreData() {
        noMoreData = true;
        busy = false;
        headerText.setVisibility(View.GONE);
        footerText.setText("没有更多了");
        footerText.setVisibility(View.VISIBLE);
    }

    private void finishBusy() {
        busy = false;
        headerText.setVisibility(View.GONE);
        // After onNoMoreData the footer stays visible, so the end message remains.
        if (!noMoreData) {
            footerText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // At the top means the first visible position is still within the header rows and the
            // first child is not scrolled above the edge.
            boolean top = getFirstVisiblePosition() <= getHeaderViewsCount()
                    && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            downY = top ? ev.getY() : -1;
        } else if (downY >= 0 && refreshEnabled && !busy && listener != null) {
            // The threshold is 60dp. For example, at density 2 the finger must move more than 120
            // px below downY.
            boolean far = ev.getY() - downY > 60 * getResources().getDisplayMetrics().density;
            if (action == MotionEvent.ACTION_MOVE) {
                headerText.setText(far ? "松开刷新" : "下拉刷新");
                headerText.setVisibility(View.VISIBLE);
            } else if (action == MotionEvent.ACTION_UP && far) {
                busy = true;
                headerText.setText("正在刷新...");
                // Resetting downY ignores the rest of this gesture until the next ACTION_DOWN.
                downY = -1;
                listener.onRefresh();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                headerText.setVisibility(View.GONE);
                downY = -1;
            }
        }
        // The event is always passed on, so the list still scrolls normally during a pull.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        scrolling = scrollState != SCROLL_STATE_IDLE;
        if (scrolling) {
            // A new scroll clears firedTotal, so the same item count can trigger load-more again.
            firedTotal = -1;
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Example: 1 header, 10 items and 1 footer give total 12 and rows 11. Load-more fires once
        // first plus visible reaches 11. The check against the header count requires at least one
        // data row.
        int rows = total - getFooterViewsCount();
        if (scrolling && rows > getHeaderViewsCount() && first + visible >= rows && total != firedTotal
                && loadMoreEnabled && !busy && !noMoreData && listener != null) {
            busy = true;
            firedTotal = total;
            footerText.setText("加载中...");
            footerText.setVisibility(View.VISIBLE);
            listener.onLoadMore();
        }
    }
}
