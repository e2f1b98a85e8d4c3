/*
 * Adapts the fragment's gift list to list rows and hands each row's content to a LiBaoViewHolder
 * kept in the row's tag. The list passed in is held by reference. The fragment and its callbacks
 * change it directly, then call setItems and notifyDataSetChanged.
 */
package com.jalnorix.syflsq.fragment.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalnorix.bbs.db.entity.LiBaoListInfo;
import com.jalnorix.syflsq.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class LiBaoListAdapter extends BaseAdapter {
    private Context context = null;
    List<LiBaoListInfo> items = new ArrayList<LiBaoListInfo>();
    DisplayImageOptions imageOptions;
    private LayoutInflater inflater;
    private int selectedIndex = -1;
	private int type;

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards for the rows
     * to update.
     */
    public void setItems(List<LiBaoListInfo> items) {
        this.items = items;
    }

    public LiBaoListAdapter(Context context, List<LiBaoListInfo> items,int type) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.type  = type;
        // Every row shares these options through its holder: icons are cached in memory and on
        // disk, with EXIF orientation taken into account.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiBaoViewHolder viewHolder = null;
        // A recycled row already carries its holder in the tag, so only new rows are inflated and
        // have their views looked up. Both paths bind the current position.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_libao, null);
            viewHolder = new LiBaoViewHolder(this,context,convertView);
            viewHolder.bind(position);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (LiBaoViewHolder) convertView.getTag();
            viewHolder.bind(position);
        }
        return convertView;
    }

}
