/*
 * Binds one HotGiftsAdapter row: the constructor looks up the row's child views once, and bind
 * fills them from the gift at a position in the adapter's list. A gift without a Game falls back
 * to an empty icon URL, and its title is shown in the name slot.
 */
package com.jalnorix.syflsq.fragment.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.lib.util.ImageUtils;
import com.jalnorix.lib.util.StringUtils;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.entity.HotGiftsActivity;

public class HotGiftViewHolder {

	final HotGiftsAdapter adapter;
	private Context context;
	private View itemView;
	private int position;

	private TextView titleView;
	private TextView nameView;
	private ImageView iconView;
	private ImageView statusView;
	private TextView dateView;
	private TextView remainingView;

	public HotGiftViewHolder(HotGiftsAdapter adapter, Context ctx, View view) {
		this.adapter = adapter;
		context = ctx;
		itemView = view;

		titleView = (TextView) itemView.findViewById(R.id.txt_title);
		nameView = (TextView) itemView.findViewById(R.id.txt_gameName);
		iconView = (ImageView) itemView.findViewById(R.id.img_icon);
		statusView = (ImageView) itemView.findViewById(R.id.img_status);
		dateView = (TextView) itemView.findViewById(R.id.txt_date);
		remainingView = (TextView) itemView.findViewById(R.id.txt_num);
	}

	final void bind(int position) {
		this.position = position;
		HotGiftsActivity gift = (HotGiftsActivity) adapter.gifts.get(position);

		String gameName = gift.Game == null ? "" : gift.Game.Name;
		titleView.setText(gift.Title);
		String dateStr = gift.EndTime;
		// The end time is cut at its first T so only the date part shows; an empty value, or one
		// without T, is shown as it is.
		if (!StringUtils.isEmpty(dateStr) && dateStr.contains("T"))
			dateStr = dateStr.substring(0, dateStr.indexOf("T"));
		dateView.setText(dateStr);
		// Html.fromHtml renders the font tag, so only the quantity after the label is colored.
		String numTxt = "剩余:<font color=\"#19af60\">" + gift.AvailableQty + "</font>";
		remainingView.setText(Html.fromHtml(numTxt));
		nameView.setText(gift.Game == null ? gift.Title : gameName);
		String icon = gift.Game == null ? "" : gift.Game.Icon;
		// ic_launcher is passed to ImageUtils as the default resource for the icon.
		ImageUtils.displayImage(iconView, icon, R.drawable.ic_launcher);

		if (adapter.mode == 0) {
			// the status is read but no status icon is set here
			switch (gift.StatusCode) {
			case 2:
			case 4:
			case 12:
				;
			}
		}
	}
}
