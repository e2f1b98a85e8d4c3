/*
 * List adapter for menu rows. It pairs the tab_labels string array with a fixed array of icons by
 * position and inflates menu_item rows, reusing convertView when one is given. Row 1 also shows a
 * badge with the global unread count when that count is above zero. The constructor calls
 * loadResources, which can be called again to reload the labels.
 */
package com.jalnorix.syflsq;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.common.Globals;

public class TabAdapter extends BaseAdapter {

	private static final String TAG = TabAdapter.class.getSimpleName();
	
	Context context;
	private String[] labels;
	private int[] icons;

	public TabAdapter(Context context) {
		this.context = context;
		this.loadResources();
	}

	public void loadResources() {

		this.labels = null;
		this.icons = null;

		this.labels = this.context.getResources().getStringArray(
				R.array.tab_labels);

		this.icons = new int[] { R.drawable.tab_icon_one,
				R.drawable.tab_icon_two, R.drawable.tab_icon_three,
				R.drawable.tab_icon_four, R.drawable.tab_icon_five,
				R.drawable.tab_icon_six};
	}

	@Override
	public int getCount() {
		// The row count follows the label array, and the icons array is indexed by the same
		// position.
		return this.labels.length;
	}

	@Override
	public Object getItem(int position) {
		return this.labels[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// For a recycled row only inflation is skipped. Every view below is set again, so values
		// left over from another position are overwritten.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.menu_item, null);
		}

			TextView labelView = (TextView) convertView
					.findViewById(R.id.menu_label);
			ImageView icon = (ImageView) convertView.findViewById(R.id.menu_icon);

			RelativeLayout msgLayout = (RelativeLayout) convertView.findViewById(R.id.msg_layout);
			TextView msgCount = (TextView) convertView.findViewById(R.id.tv_msg_count);

			// Only position 1 carries the unread badge. Other rows hide it explicitly, because a
			// recycled row may have been showing it.
			if(position == 1){
				Log.i(TAG, "msgCount:" + Globals.unreadCounter.getCount());
				// For example, a count of 3 shows the badge with "3", while 0 hides it.
				if(Globals.unreadCounter.getCount() > 0){
					msgLayout.setVisibility(View.VISIBLE);
					msgCount.setText(Globals.unreadCounter.getCount() + "");
				} else {
					msgLayout.setVisibility(View.GONE);
					msgCount.setText(Globals.unreadCounter.getCount() + "");
				}
			} else {
				msgLayout.setVisibility(View.GONE);
			}

			icon.setImageResource(this.icons[position]);
			labelView.setText(this.labels[position]);

		return convertView;
	}

}
