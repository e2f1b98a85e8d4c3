/*
 * Holds one code row's views and binds them to a position in the adapter's items, showing the code
 * and attaching a copy listener that reads codeText and context.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.syflsq.R;

public class GiftCodeViewHolder {
	private int position;
	private View itemView;

	Context context;
	TextView codeText;
	private TextView copyButton;
	final GiftCodeAdapter adapter;
	public GiftCodeViewHolder(GiftCodeAdapter adapter,Context context, View view) {
		this.adapter = adapter;
		this.context = context;
		itemView = view;
		copyButton = (TextView) itemView.findViewById(R.id.giftcode_item_copybutton);
		codeText = (TextView) itemView.findViewById(R.id.giftcode_item_codetext);
	}	

	final void bindData(int position) {
		this.position = position;
		// Reads items directly, so it must not be null here.
		String code = adapter.items.get(position);
		codeText.setText(code);
		
		copyButton.setOnClickListener(new CodeCopyClickListener(this));
	}
}
