/*
 * List adapter for hot gifts. Each row is inflated from hot_gifts_list_item, gets a
 * HotGiftViewHolder kept in the view's tag, is filled by holder.bind and is wired to a
 * HotGiftClickListener for its position. The gift list and mode are package-visible because the
 * holder and listener read them directly.
 */
package com.jalnorix.syflsq.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.entity.HotGiftsActivity;

import java.util.ArrayList;
import java.util.List;

public class HotGiftsAdapter extends BaseAdapter {

	/** 上下文 */
	Context context = null;
	/**
	 * Set from the constructor; HotGiftViewHolder compares it with 0 when binding.
	 */
	int mode;
	private LayoutInflater inflater;
	private int selectedPosition = -1;
	List<HotGiftsActivity> gifts = new ArrayList<HotGiftsActivity>();

	public HotGiftsAdapter(Context context, List<HotGiftsActivity> gifts, int mode) {
		this.context = context;
		this.gifts = gifts;
		inflater = LayoutInflater.from(context);
		this.mode = mode;
	}

	/**
	 * Only swaps the reference; nothing is redrawn until notifyDataSetChanged is called.
	 */
	public void setGifts(List<HotGiftsActivity> gifts) {
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		return gifts == null ? 0 : gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts == null ? null : gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return gifts == null ? 0 : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		HotGiftViewHolder holder;

		if (view == null) {
			view = inflater.inflate(R.layout.hot_gifts_list_item, null);
			holder = new HotGiftViewHolder(this, context, view);
			view.setTag(holder);
		} else {
			holder = (HotGiftViewHolder) view.getTag();
		}

		view.setOnClickListener(new HotGiftClickListener(this, position));
		holder.bind(position);
		return view;
	}
}
