/*
 * Supplies a list of code strings to a list view, one row each. A row view is inflated once and
 * paired with a GiftCodeViewHolder stored in its tag; when the list reuses that row, getView takes
 * the holder back and rebinds it to the new position.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalnorix.syflsq.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class GiftCodeAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater;
	ArrayList<String> items;
	DisplayImageOptions displayOptions;
	private int selectedIndex = -1;
	
	public GiftCodeAdapter(Context context,ArrayList<String> items) {
		this.context = context;
		this.items=items;
		inflater = LayoutInflater.from(context);
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftCodeViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.giftcode_item, null);

			// The holder looks up the row's views once here; reused rows skip the lookup.
			holder = new GiftCodeViewHolder(this,context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GiftCodeViewHolder) convertView.getTag();
		}
		// Binds every time, as a reused row may now stand for a different position.
		holder.bindData(position);
		
		return convertView;
	}

}
