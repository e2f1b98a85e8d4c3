/*
 * List adapter for gifts shown in hot_gifts_item rows. Each row reuses a LiBaoViewHolder from its
 * tag, is filled by holder.bind and gets a LiBaoClickListener for its position. The list is
 * package-visible because the holder and listener read it directly.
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

public class LiBaoAdapter extends BaseAdapter {

	private static final String TAG = LiBaoAdapter.class.getSimpleName();
	/** 上下文 */
	Context context = null;
	private LayoutInflater inflater;
	private int selectedPosition = -1;
	List<HotGiftsActivity> gifts = new ArrayList<HotGiftsActivity>();

	public LiBaoAdapter(Context context, List<HotGiftsActivity> gifts) {
		this.context = context;
		this.gifts = gifts;
		inflater = LayoutInflater.from(context);
	}

	public void setGifts(List<HotGiftsActivity> gifts) {
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so setGifts(null) leaves an empty list view.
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
		LiBaoViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.hot_gifts_item, null);
			holder = new LiBaoViewHolder(this, context, view);
			view.setTag(holder);
		} else {
			holder = (LiBaoViewHolder) view.getTag();
		}

		// Replaced on every bind, so a recycled row opens the gift now at its position.
		view.setOnClickListener(new LiBaoClickListener(this, position));
		holder.bind(position);
		return view;
	}
}
