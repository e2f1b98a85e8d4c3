/*
 * Caches the child views of one activity-post row so ActivityPostsAdapter skips repeated lookups.
 */
package com.jalnorix.syflsq.fragment.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ActivityPostViewHolder {
    TextView typeView;
    TextView titleView;
    RelativeLayout container;
}
