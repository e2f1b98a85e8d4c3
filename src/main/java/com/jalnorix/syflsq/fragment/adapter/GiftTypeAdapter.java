/*
 * List adapter over a fixed list of gift types built in the constructor. Rows are inflated from
 * gift_type_item and reuse a GiftTypeViewHolder stored in the view's tag.
 */
package com.jalnorix.syflsq.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.syflsq.R;

import java.util.ArrayList;
import java.util.List;

public class GiftTypeAdapter extends BaseAdapter {
	private Context context;
	private List<GiftType> items;

	public GiftTypeAdapter(Context ctx) {
		context = ctx;
		loadItems();
	}

	/**
	 * Replaces the list rather than adding to it, so calling it again still yields exactly two
	 * entries.
	 */
	public void loadItems() {
		items = new ArrayList<GiftType>();
		items.add(new GiftType(this, R.drawable.feicheng, "礼包", "玩暖暖的辣妈们快过来看看看看"));
		items.add(new GiftType(this, R.drawable.bg_selector_top, "超票", "玩暖暖的辣妈们快过来看看看看"));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup group) {
		GiftTypeViewHolder holder;
		// Only a null view is inflated; a recycled row is returned as it is.
		if (view == null) {
			holder = new GiftTypeViewHolder();
			view = View.inflate(context, R.layout.gift_type_item, null);
			view.setTag(holder);
		} else {
			holder = (GiftTypeViewHolder) view.getTag();
		}
		return view;
	}
}
