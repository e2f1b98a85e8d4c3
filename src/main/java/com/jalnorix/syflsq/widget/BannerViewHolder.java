/*
 * Holds the image view of one carousel item and fills it for a given position. It reads the banner
 * list, image loader, display options and shared title view straight from its adapter.
 */
package com.jalnorix.syflsq.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalnorix.lib.util.StringUtils;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.entity.HomeBannerJson;

public class BannerViewHolder {
    final BannerAdapter adapter;
    private int position;
    private ImageView imageView;
    private View itemView;
    Context context;

    public BannerViewHolder(BannerAdapter adapter, Context context, View itemView) {
        this.adapter = adapter;
        this.context = context;
        this.itemView = itemView;
        this.imageView = (ImageView) itemView.findViewById(R.id.slider_image_view);
    }

    public void bind(int position) {
        // The adapter only calls bind when the list is non-empty, so the remainder is defined. For
        // example, position 5 with 2 banners gives index 1.
        this.position = position % this.adapter.banners.size();
        HomeBannerJson.HomeBannerEntity entity = this.adapter.banners.get(this.position);
        if (!StringUtils.isEmpty(entity.Slider)) {
            this.adapter.imageLoader.displayImage(entity.Slider, this.imageView, this.adapter.displayOptions);
        } else {
            // An empty Slider falls back to a bundled drawable, which is loaded without the
            // adapter's cache options.
            this.adapter.imageLoader.displayImage("drawable://" + R.drawable.banner_default, this.imageView);
        }
        // Every bind overwrites the one shared title view, so it shows the title of the most
        // recently bound item.
        this.adapter.titleView.setText(entity.Title);

        // A fresh listener is set on each bind, so a recycled view opens the banner it now shows.
        itemView.setOnClickListener(new BannerClickListener(this, entity));
    }

}
