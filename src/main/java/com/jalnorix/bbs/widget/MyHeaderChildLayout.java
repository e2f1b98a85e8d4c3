package com.jalnorix.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A header bar whose first child is a back button made here; its XML children follow it.
 */
public class MyHeaderChildLayout extends LinearLayout {

    private final Button backButton;

    public MyHeaderChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new Button(context);
        backButton.setText("返回");
        addView(backButton, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBtnBackOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
