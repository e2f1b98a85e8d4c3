/*
 * Grid adapter that keeps activity posts in display order and binds each one to a list_item cell.
 * Each cell shows an image, a colored type badge and a title, and opens its post when clicked.
 * ActivityGridFragment fills the adapter through clear, appendData and prependData, then calls
 * notifyDataSetChanged. While cells are bound, the adapter borrows that fragment's imageLoader, so
 * the fragment must create the loader before the grid is drawn.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.entity.ActivityPostEntity;
import com.jalnorix.syflsq.fragment.raiders.dodowaterfall.widget.ScaleImageView;
import com.jalnorix.syflsq.xlistview.XListView;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter that shows image of activity
 */
public class ActivityGridAdapter extends BaseAdapter {

    /**
     * Position in this list is the position shown on screen; getCount, getItem and getView all
     * read it directly.
     */
    private LinkedList<ActivityPostEntity> items;
    private Context context;
    private XListView listView;
    /**
     * getView uses it for its imageLoader, and GridItemClickListener uses it for the context that
     * opens a post.
     */
    final ActivityGridFragment fragment;

    public ActivityGridAdapter(ActivityGridFragment fragment, Context context, XListView listView) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.items = new LinkedList<ActivityPostEntity>();
        this.listView = listView;
    }

    /**
     * No redraw happens here; the caller must call notifyDataSetChanged afterwards, as
     * GridJsonCallback does.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Adds the batch at the end in its own order: [a, b] after [x] gives [x, a, b]. No redraw
     * happens here.
     */
    public void appendData(List<ActivityPostEntity> datas) {
        this.items.addAll(datas);
    }

    /**
     * The batch is added to the front in its own order: [a, b, c] onto [x] gives [a, b, c, x].
     */
    public void prependData(List<ActivityPostEntity> datas) {
        this.items.addAll(0, datas);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ActivityPostEntity item = this.items.get(position);

        // A new cell is inflated only when the list has no recycled view to pass in. The holder is
        // stored in the tag so later binds of the same view skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item, null);

            ActivityHolder holder = new ActivityHolder(this);
            holder.image = (ScaleImageView) convertView
                    .findViewById(R.id.image);
            holder.badge = (ImageView) convertView
                    .findViewById(R.id.image_type_icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        }

        // Works for both fresh and recycled views, because both have their holder stored in the
        // tag.
        final ActivityHolder holder = (ActivityHolder) convertView.getTag();
        // Every cell is given a fixed 200 by 200 image size, whatever the item is.
        holder.image.setImageWidth(200);
        holder.image.setImageHeight(200);
        // 根据Type不同换图片
        switch (item.Type) {
            // 1 is blue, 2 red and 4 green; other values clear it.
            case 1:
                holder.badge.setBackgroundResource(R.drawable.act_tag_text_blue);
                break;
            case 2:
                holder.badge.setBackgroundResource(R.drawable.act_tag_text_red);
                break;
            case 4:
                holder.badge
                        .setBackgroundResource(R.drawable.act_tag_text_green);
                break;
            default:
                // Resetting the background also matters for recycled views, which would otherwise
                // keep the badge of the item they showed before.
                holder.badge.setBackgroundResource(0);
                break;
        }

        // A new listener is set on every bind, so a recycled cell opens the post it shows now, not
        // the one it showed before.
        convertView.setOnClickListener(new GridItemClickListener(this, item));

        holder.title.setText(item.Title);

        // The loader comes from the fragment and is set up in onCreateView; item.Icon is handed
        // over as given.
        this.fragment.imageLoader.loadImage(item.Icon, holder.image);

        return convertView;
    }

}
