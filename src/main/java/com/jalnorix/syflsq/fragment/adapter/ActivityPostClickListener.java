/*
 * Click handler for one activity-post row that opens that post through NavigationHelper, passing
 * the post's Id as a string.
 */
package com.jalnorix.syflsq.fragment.adapter;

import android.view.View;

import com.jalnorix.bbs.helper.NavigationHelper;
import com.jalnorix.syflsq.entity.ActivityPosts;

class ActivityPostClickListener implements View.OnClickListener {
    
    final ActivityPostsAdapter adapter;
    final ActivityPosts post;
    
    ActivityPostClickListener(ActivityPostsAdapter adapter, ActivityPosts post){
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        // Concatenating with an empty string turns the Id into its decimal text.
        NavigationHelper.openPost(adapter.context, "" + post.Id);
    }
}
