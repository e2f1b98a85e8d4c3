/*
 * List adapter that holds activity posts in display order and binds each one to a list_item row.
 * Each row shows an image, a type badge and a title, and opens its post when clicked.
 * ActivityListFragment and ListJsonCallback change the items through clear, appendData and
 * prependData, and then call notifyDataSetChanged themselves. Binding uses the fragment's
 * imageLoader, which must exist before the list is drawn.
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

public class ActivityListAdapter extends BaseAdapter {
    /**
     * The order of this list is the order of the rows; getCount and getItem read it without
     * copying.
     */
    private LinkedList<ActivityPostEntity> items;
    private Context context;
    private XListView listView;
    /**
     * getView reads its imageLoader, and ListItemClickListener uses it for the context that opens
     * a post.
     */
    final ActivityListFragment fragment;

    public ActivityListAdapter(ActivityListFragment fragment, Context context, XListView listView) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.items = new LinkedList<ActivityPostEntity>();
        this.listView = listView;
    }

    /**
     * Only empties the list; the caller must call notifyDataSetChanged, as ListJsonCallback does
     * after a refresh.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Adds the batch after the current items, keeping its order: [a, b] after [x] gives [x, a, b].
     * No redraw happens here.
     */
    public void appendData(List<ActivityPostEntity> datas) {
        this.items.addAll(datas);
    }

    /**
     * The batch goes in its own order ahead of the existing items: [a, b, c] onto [x] gives
     * [a, b, c, x].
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
        // Each row has the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ActivityPostEntity item = this.items.get(position);

        // Inflating and looking up the child views happens only for a fresh row. The holder kept
        // in the tag lets recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item, null);

            ListViewHolder holder = new ListViewHolder(this);
            holder.image = (ScaleImageView) convertView.findViewById(R.id.image);
            holder.typeIcon = (ImageView) convertView
                    .findViewById(R.id.image_type_icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        }


        // Every row, new or recycled, reaches its views through this holder.
        final ListViewHolder holder = (ListViewHolder) convertView.getTag();
        // The image size is fixed at 200 by 200 on every bind.
        holder.image.setImageWidth(200);
        holder.image.setImageHeight(200);


        // Type picks the badge color: 1 blue, 2 red, 4 green, none for others.
        switch (item.Type) {
            case 1:
                holder.typeIcon.setBackgroundResource(R.drawable.act_tag_text_blue);
                break;
            case 2:
                holder.typeIcon.setBackgroundResource(R.drawable.act_tag_text_red);
                break;
            case 4:
                holder.typeIcon.setBackgroundResource(R.drawable.act_tag_text_green);
                break;
            default:
                // Clearing the background also removes a badge left over from the item a recycled
                // row showed before.
                holder.typeIcon.setBackgroundResource(0);
                break;
        }

        // The listener is replaced on each bind, so a recycled row opens the item it shows now.
        convertView.setOnClickListener(new ListItemClickListener(this, item));
        holder.title.setText(item.Title);

        // Uses the loader the fragment created in onCreateView.
        this.fragment.imageLoader.loadImage(item.Icon, holder.image);

        return convertView;
    }



}
