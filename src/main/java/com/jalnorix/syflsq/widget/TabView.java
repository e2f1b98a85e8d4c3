/*
 * A row of five tabs inflated from layout_tab into this LinearLayout, which handles clicks on each
 * tab itself. A click and setCurrentTab both go through selectTab. selectTab clears every tab's
 * selected state, marks the chosen tab and reports that tab's view tag to the registered
 * OnTabChangeListener. currentIndex stops a repeated selection of the same index from notifying
 * twice.
 */
package com.jalnorix.syflsq.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnorix.syflsq.R;

public class TabView extends LinearLayout implements View.OnClickListener {
    private final LinearLayout firstTab;
    private final LinearLayout secondTab;
    private final LinearLayout thirdTab;
    private final LinearLayout fourthTab;
    private final LinearLayout fifthTab;
    private OnTabChangeListener listener;

    /**
     * Starts at -1, so the first selection of any index, including 0, counts as a change.
     */
    private int currentIndex = -1;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @SuppressLint("NewApi")
    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's tabs as children, so the
        // findViewById calls below search this view.
        inflate(context, R.layout.layout_tab, this);
        firstTab = (LinearLayout) findViewById(R.id.first_tab);
        secondTab = (LinearLayout) findViewById(R.id.second_tab);
        thirdTab = (LinearLayout) findViewById(R.id.third_tab);
        fourthTab = (LinearLayout) findViewById(R.id.fourth_tab);
        fifthTab = (LinearLayout) findViewById(R.id.fifth_tab);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        fourthTab.setOnClickListener(this);
        fifthTab.setOnClickListener(this);
    }

    private void selectTab(int index) {
        // Selecting the current index again does nothing, so neither the selected states nor the
        // listener are touched.
        if (this.currentIndex != index) {
            currentIndex = index;
            firstTab.setSelected(false);
            secondTab.setSelected(false);
            thirdTab.setSelected(false);
            fourthTab.setSelected(false);
            fifthTab.setSelected(false);
            Object tag = null;
            // An index outside 0 to 4 leaves every tab unselected and tag null. It still becomes
            // currentIndex, and the listener receives null.
            switch (currentIndex) {
                case 0:
                    firstTab.setSelected(true);
                    tag = firstTab.getTag();
                    break;
                case 1:
                    secondTab.setSelected(true);
                    tag = secondTab.getTag();
                    break;
                case 2:
                    thirdTab.setSelected(true);
                    tag = thirdTab.getTag();
                    break;
                case 3:
                    fourthTab.setSelected(true);
                    tag = fourthTab.getTag();
                    break;

                case 4:
                    fifthTab.setSelected(true);
                    tag = fifthTab.getTag();
                    break;
            }
            // Without a listener the change is only visual. Otherwise the tag is passed on as its
            // toString text.
            if (listener != null) {
                if (tag != null && listener != null) {
                    listener.onTabChanged(tag.toString());
                } else {
                    listener.onTabChanged(null);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked tab's id, mapping the first to fifth tabs to indexes 0 to 4.
        switch (v.getId()) {
            case R.id.first_tab:
                selectTab(0);
                break;
            case R.id.second_tab:
                selectTab(1);
                break;
            case R.id.third_tab:
                selectTab(2);
                break;
            case R.id.fourth_tab:
                selectTab(3);
                break;
            case R.id.fifth_tab:
                selectTab(4);
                break;
        }
    }

    /**
     * Takes the same path as a click, so it notifies the listener unless position is already the
     * current index.
     */
    public void setCurrentTab(int position){
        selectTab(position);
    }

    /**
     * Takes effect at the next change and replays nothing. A listener set after setCurrentTab
     * hears nothing until the tab changes again.
     */
    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }


}
