/*
 * Binds one LingHaoAdapter row: the constructor finds the child views once, and bind fills them
 * from the gift at a position in the adapter's list. Besides the title, end date, remaining
 * quantity, game name and icon, it picks the status image from the gift's StatusCode.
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

public class LingHaoViewHolder {

	final LingHaoAdapter adapter;
	private Context context;
	private View view;
	private int position;

	private TextView titleView;
	private TextView nameView;
	private ImageView iconView;
	private ImageView statusView;
	private TextView dateView;
	private TextView remainingView;

	public LingHaoViewHolder(LingHaoAdapter adapter, Context ctx, View view) {
		this.adapter = adapter;
		context = ctx;
		this.view = view;

		titleView = (TextView) view.findViewById(R.id.txt_title);
		nameView = (TextView) view.findViewById(R.id.txt_gameName);
		iconView = (ImageView) view.findViewById(R.id.img_icon);
		statusView = (ImageView) view.findViewById(R.id.img_status);
		dateView = (TextView) view.findViewById(R.id.txt_date);
		remainingView = (TextView) view.findViewById(R.id.txt_num);
	}

	final void bind(int position) {
		this.position = position;
		// Reads the adapter's current list, so the position must be within its size.
		HotGiftsActivity gift = (HotGiftsActivity) adapter.gifts.get(position);

		String gameName = gift.Game == null ? "" : gift.Game.Name;
		titleView.setText(gift.Title);
		String dateStr = gift.EndTime;
		// The end time is cut at its first T, keeping only the date part; empty values and values
		// without T pass through unchanged.
		if (!StringUtils.isEmpty(dateStr) && dateStr.contains("T"))
			dateStr = dateStr.substring(0, dateStr.indexOf("T"));
		dateView.setText(dateStr);
		String numTxt = "剩余:<font color=\"#19af60\">" + gift.AvailableQty
				+ "</font>";
		// Html.fromHtml turns the font tag into styling, so only the quantity is colored.
		remainingView.setText(Html.fromHtml(numTxt));

		nameView.setText(gift.Game == null ? gift.Title : gameName);

		String icon = gift.Game == null ? "" : gift.Game.Icon;
		ImageUtils.displayImage(iconView, icon, R.drawable.ic_launcher);

		// 2 shows the publish icon, and 4 and 12 show the sold-out one; other codes show none.
		switch (gift.StatusCode) {
		case 2:
			statusView.setImageResource(R.drawable.activity_pulish);
			break;
		case 4:
		case 12:
			statusView.setImageResource(R.drawable.icon_status_bg_soldout);
			break;
		// Rows are recycled, so without clearing the image a row would keep the status icon of the
		// gift it showed before.
		default:
			statusView.setImageDrawable(null);
			break;
		}
	}
}
