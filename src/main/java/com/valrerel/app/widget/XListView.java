package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh list with the mall order page's method names.
 */
public class XListView extends com.jalnorix.syflsq.xlistview.XListView {

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnable(boolean enable) {
        setRefreshEnabled(enable);
    }

    /**
     * Shows the time of the last update in the header.
     */
    public void setRefreshTime(String time) {
        headerText.setText("最后更新：" + time);
    }
}
