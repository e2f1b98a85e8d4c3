/*
 * Lists shop goods in the system icon-and-text row, filling the text from each item and the icon
 * from its picture url.
 */
package com.valrerel.app.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.json.GoodsListJson.Goods;

import java.util.List;

/**
 * Goods rows: the picture, then the name and the points.
 */
class GoodsAdapter extends ArrayAdapter<Goods> {

    GoodsAdapter(Context context, List<Goods> list) {
        super(context, android.R.layout.activity_list_item, android.R.id.text1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // For Name "Sword" and Point 50, text1 shows "Sword  50 积分". The picture is then loaded by
        // url into the row's icon view.
        Goods goods = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(goods.Name + "  " + goods.Point + " 积分");
        ImageLoader.getInstance().displayImage(goods.Picture, (ImageView) view.findViewById(android.R.id.icon));
        return view;
    }
}
