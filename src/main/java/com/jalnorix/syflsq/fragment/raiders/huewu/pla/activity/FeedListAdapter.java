/*
 * Backs the feed list of ActivityFeedFragment: keeps posts in memory and builds a grid item view
 * for each. The fragment and FeedResponseCallback change the items with clear, prependItems and
 * appendItems and then call notifyDataSetChanged, after which the list view reads getCount and
 * getView. Each bound row gets its Type badge, title, image through the fragment's loader and a
 * fresh FeedItemClickListener.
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

public class FeedListAdapter extends BaseAdapter {
	// 既可以随机访问，也可以序列访问操作
	private LinkedList<ActivityPostEntity> items;
	private Context context;
	private XListView listView;
	final ActivityFeedFragment fragment;

	public FeedListAdapter(ActivityFeedFragment fragment, Context context, XListView listView) {
		super();
		this.fragment = fragment;
		this.context = context;
		this.items = new LinkedList<ActivityPostEntity>();
		this.listView = listView;
	}

	public void clear() {
		items.clear();
	}

	public void appendItems(List<ActivityPostEntity> addedItems) {
		items.addAll(addedItems);
	}

	/**
	 * The batch goes in its own order before the existing items: adding [a, b, c] before [x]
	 * gives a, b, c, x.
	 */
	public void prependItems(List<ActivityPostEntity> addedItems) {
		items.addAll(0, addedItems);

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vg;
		ActivityPostEntity entity = items.get(position);
		// A recycled view already carries its FeedViewHolder as its tag. Only a new view is
		// inflated and has its children looked up.
		if (convertView != null) {
			vg = convertView;
		} else {
			vg = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.activity_grid_item, null);
			FeedViewHolder holder = new FeedViewHolder(this);
			holder.image = (ScaleImageView) vg
					.findViewById(R.id.activity_image);
			holder.typeIcon = (ImageView) vg.findViewById(R.id.badge);
			holder.title = (TextView) vg.findViewById(R.id.title);
			vg.setTag(holder);
		}
		FeedViewHolder h = (FeedViewHolder) vg.getTag();
		// The fixed 200 by 200 size is set on every bind, for recycled and new views alike.
		h.image.setImageWidth(200);
		h.image.setImageHeight(200);
		// Type 1, 2 and 4 each pick an icon; any other value passes 0, clearing the icon a
		// recycled row may still show.
		switch (entity.Type) {
		case 1:
			h.typeIcon.setBackgroundResource(R.drawable.actstarticon);
			break;
		case 2:
			h.typeIcon.setBackgroundResource(R.drawable.actvoteicon);
			break;
		case 4:
			h.typeIcon.setBackgroundResource(R.drawable.acticon);
			break;
		default:
			h.typeIcon.setBackgroundResource(0);
			break;
		}
		// 视图会被复用，每次都重新绑定点击事件
		vg.setOnClickListener(new FeedItemClickListener(this, entity));

		h.title.setText(entity.Title);
		// Needs fragment.loader set; the fragment creates it in onCreateView, before onResume
		// attaches this adapter.
		fragment.loader.loadImage(entity.Icon, h.image);
		return vg;
	}
}
