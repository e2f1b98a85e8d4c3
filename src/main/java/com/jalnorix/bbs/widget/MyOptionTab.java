package com.jalnorix.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-option switch, left selected at start. Its options are its first two XML children, or two
 * plain TextViews when it has none.
 */
public class MyOptionTab extends LinearLayout implements View.OnClickListener {

    private OnOptionChangeListener listener;

    public MyOptionTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            addOption("选项一");
            addOption("选项二");
        }
        getChildAt(0).setOnClickListener(this);
        getChildAt(1).setOnClickListener(this);
        select(true);
    }

    private void addOption(String text) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setPadding(0, 16, 0, 16);
        addView(option, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Marks the chosen option selected (its background may show the state). */
    private void select(boolean left) {
        getChildAt(0).setSelected(left);
        getChildAt(1).setSelected(!left);
    }

    public void setOptionChangeListener(OnOptionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        boolean isLeft = v == getChildAt(0);
        select(isLeft);
        if (listener != null) {
            listener.onOptionChanged(v, isLeft);
        }
    }
}
