/*
 * List adapter that shows activity posts, one row per post, each with a type label, the title and
 * a click that opens the post. Rows are reused through an ActivityPostViewHolder kept in the
 * view's tag, and the label is chosen from the post's numeric Type.
 */
package com.jalnorix.syflsq.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.entity.ActivityPosts;

import java.util.List;

public class ActivityPostsAdapter extends BaseAdapter {
    
    private List<ActivityPosts> posts;
    /**
     * Package-visible so ActivityPostClickListener can open posts with it.
     */
    Context context;

    public ActivityPostsAdapter(List<ActivityPosts> posts, Context context) {
        this.context = context;
        this.posts = posts;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int p, View view, ViewGroup parent) {
        ActivityPostViewHolder holder;
        // A new row is inflated and its child views are looked up once; a recycled row gets its
        // holder back from the tag.
        if (view == null) {
            holder = new ActivityPostViewHolder();
            view = View.inflate(context, R.layout.activity_post_item, null);
            holder.typeView = (TextView) view.findViewById(R.id.postType);
            holder.titleView = (TextView) view.findViewById(R.id.postTitle);
            holder.container = (RelativeLayout) view.findViewById(R.id.post_selector);
            view.setTag(holder);
        } else {
            holder = (ActivityPostViewHolder) view.getTag();
        }

        final ActivityPosts post = posts.get(p);
        String subject = "活动";
        // Types 1, 2 and 4 map to their own labels; any other value, 3 included, keeps the default
        // label set above.
        switch (post.Type) {
            case 1:
                subject = "超票";
                break;
            case 2:
                subject = "周边";
                break;
            case 4:
                subject = "礼包";
                break;
        }
        // A new listener is set on every bind, so a recycled row opens the post it now shows.
        view.setOnClickListener(new ActivityPostClickListener(this, post));

        holder.typeView.setText(subject);
        holder.titleView.setText(post.Title);
        holder.container.setBackgroundResource(R.drawable.bg_selector_top);
        return view;
    }
    
}
