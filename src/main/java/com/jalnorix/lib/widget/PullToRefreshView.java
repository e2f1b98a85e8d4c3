package com.jalnorix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around the list declared in XML, with a footer built here. When the list is
 * scrolled to its last row the footer shows "加载中..." and the listener is told once; it is told
 * again only after onFooterRefreshComplete or onRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout implements AbsListView.OnScrollListener {

    private final TextView footer;
    private OnFooterRefreshListener footerListener;
    private OnRefreshListener refreshListener;
    private boolean loading;
    /** List size when the listener was last told: layout passes alone do not ask again for it. */
    private int askedAt = -1;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        footer = new TextView(context);
        footer.setText("加载中...");
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AbsListView) {
                AbsListView list = (AbsListView) getChildAt(i);
                list.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
                list.setOnScrollListener(this);
            }
        }
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** There is no pull-down header, so there is nothing to switch; callers only turn it off. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void setOnFooterRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void onFooterRefreshComplete() {
        loading = false;
        footer.setVisibility(GONE);
    }

    public void onRefreshComplete() {
        onFooterRefreshComplete();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        if (totalCount > 0 && firstVisible + visibleCount >= totalCount && totalCount != askedAt)
            loadMore(totalCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // A user scroll that stops at the end asks again, even when the last answer added nothing.
        int count = view.getCount();
        if (state == SCROLL_STATE_IDLE && count > 0 && view.getLastVisiblePosition() >= count - 1)
            loadMore(count);
    }

    private void loadMore(int totalCount) {
        if (loading || (footerListener == null && refreshListener == null))
            return;
        loading = true;
        askedAt = totalCount;
        footer.setVisibility(VISIBLE);
        if (footerListener != null)
            footerListener.onFooterRefresh(this);
        else
            refreshListener.onRefresh(this);
    }
}
