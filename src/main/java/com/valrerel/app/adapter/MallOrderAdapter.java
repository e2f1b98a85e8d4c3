/*
 * Shows mall orders in the system two-line list row, with the goods' name on top and points, time
 * and status below.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrerel.app.json.MallOrderListJson.MallOrderInfo;

import java.util.List;

/**
 * Mall order rows: the goods' name, then points, time and status. list is the adapter's own list.
 */
public class MallOrderAdapter extends ArrayAdapter<MallOrderInfo> {
    public List<MallOrderInfo> list;

    public MallOrderAdapter(Context context, List<MallOrderInfo> list) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row and puts the item's toString into text1, so
        // both lines are overwritten afterwards. For Point 120, Time "t" and Status "s", the
        // second line reads "120 积分  t  状态：s".
        View view = super.getView(position, convertView, parent);
        MallOrderInfo order = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(order.Name);
        ((TextView) view.findViewById(android.R.id.text2)).setText(order.Point + " 积分  " + order.Time + "  状态：" + order.Status);
        return view;
    }
}
