/*
 * List adapter that SearchResultCallback installs for search results. Rows come from
 * hot_gifts_item, reuse a LingHaoViewHolder kept in the tag, are filled by holder.bind and get a
 * LingHaoClickListener for their position.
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

public class LingHaoAdapter extends BaseAdapter {

	private static final String TAG = LingHaoAdapter.class.getSimpleName();
	/** 上下文 */
	Context context = null;
	private LayoutInflater inflater;
	private int selectedPosition = -1;
	List<HotGiftsActivity> gifts = new ArrayList<HotGiftsActivity>();

	public LingHaoAdapter(Context context, List<HotGiftsActivity> gifts) {
		this.context = context;
		this.gifts = gifts;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Only swaps the list reference; nothing is redrawn until notifyDataSetChanged is called.
	 */
	public void setGifts(List<HotGiftsActivity> gifts) {
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, giving a count of 0.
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
		LingHaoViewHolder holder;
		// A null view means there is no row to recycle, so one is inflated and its holder is
		// created and tagged; otherwise the tagged holder is reused.
		if (view == null) {
			view = inflater.inflate(R.layout.hot_gifts_item, null);
			holder = new LingHaoViewHolder(this, context, view);
			view.setTag(holder);
		} else {
			holder = (LingHaoViewHolder) view.getTag();
		}

		view.setOnClickListener(new LingHaoClickListener(this, position));
		holder.bind(position);
		return view;
	}
}
