/*
 * Fills one gift row with its title, end time, game icon and one sub-row per gift code, each code
 * with its own copy button. The adapter creates one holder per inflated row and calls bind for
 * every position shown, recycled rows included. So bind must reset all the content it sets.
 */
package com.jalnorix.syflsq.fragment.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.db.entity.LiBaoListInfo;
import com.jalnorix.lib.util.StringUtils;
import com.jalnorix.syflsq.R;

public class LiBaoViewHolder{
    final LiBaoListAdapter adapter ;
    Context context;
    private View itemView;
    private int position;
    private ImageView iconView;

    // 标题
    private TextView titleText;

    private TextView endTimeText;

    private LinearLayout codesContainer;

    public LiBaoViewHolder(LiBaoListAdapter adapter,Context context, View itemView) {
        this.adapter = adapter ;
    	this.context = context;
        this.itemView = itemView;

        this.titleText = (TextView) itemView
                .findViewById(R.id.libao_item_title);
        this.iconView = (ImageView) itemView.findViewById(R.id.libao_item_icon);

        this.endTimeText = (TextView) itemView.findViewById(R.id.libao_item_endtime);
        this.codesContainer = (LinearLayout) itemView.findViewById(R.id.libao_item_codes);

    }
    /**
     * Reads the entry from the adapter's current list, so position must lie within adapter.items.
     */
    final void bind(int position) {
        this.position = position;
        LiBaoListInfo info = adapter.items.get(position);
        // Name and title are joined with no separator.
        titleText.setText(info.Game.Name + info.Title);
        String time = info.EndTime;
        if(!StringUtils.isEmpty(time)){
            // Keeps only the part before the first T, so "dayTtime" becomes "day"; an empty time
            // is shown as it is.
            if(time.contains("T"))
                time = time.substring(0,time.indexOf("T"));
        }
        endTimeText.setText(time);
        ImageLoader.getInstance().displayImage(info.Game.Icon, iconView, adapter.imageOptions);
        if(codesContainer != null){
            // Recycled rows still hold the previous entry's code rows, which would otherwise pile
            // up.
            codesContainer.removeAllViews();
        }
        // An entry with no codes leaves the container empty.
        for(int i = 0;i<info.Codes.length;i++) {
            View item = View.inflate(context,R.layout.item_libao_code,null);
            TextView code = (TextView) item.findViewById(R.id.libao_item_code);
            TextView copy = (TextView) item.findViewById(R.id.libao_item_code_copy);
            code.setText(info.Codes[i]);
            copy.setOnClickListener(new CodeCopyListener(this,code));
            codesContainer.addView(item);
        }
    }

}
