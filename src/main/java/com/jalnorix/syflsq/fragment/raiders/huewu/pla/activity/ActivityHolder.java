/*
 * Plain field bag for one item view's title, badge and scaled image, tied to the
 * ActivityGridAdapter passed in; its view fields stay null until the caller sets them.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.syflsq.fragment.raiders.dodowaterfall.widget.ScaleImageView;

// View Holder模式
//	  通过getTag()、setTag()来关联view对象，及传递数据
class ActivityHolder {
	TextView title;
	ImageView badge;
	ScaleImageView image;
	final ActivityGridAdapter owner;
	ActivityHolder(ActivityGridAdapter owner)
	{
		this.owner=owner;
	}
	
}
