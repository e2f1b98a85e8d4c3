/*
 * Supplies views for a looping banner carousel. getCount reports Integer.MAX_VALUE, and
 * BannerViewHolder.bind maps each position back into the banner list using the remainder by the
 * list size. The holders read the adapter's shared image loader, display options and single title
 * TextView directly. Each bind writes its banner's title into that one TextView. An item view is
 * inflated once and then recycled through the holder stored in its tag.
 */
package com.jalnorix.syflsq.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.entity.HomeBannerJson;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseAdapter {

    Context context;
    TextView titleView;
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;
    private LayoutInflater inflater;
    /**
     * Replaced by whatever list setBanners receives, including null. getView skips binding while
     * it is null or empty.
     */
    List<HomeBannerJson.HomeBannerEntity> banners = new ArrayList();

    public BannerAdapter(Context context, List<HomeBannerJson.HomeBannerEntity> banners, TextView titleView) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.titleView = titleView;
        this.imageLoader = ImageLoader.getInstance();
        setBanners(banners);
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    public void setBanners(List<HomeBannerJson.HomeBannerEntity> banners) {
        // Only the reference is kept, so later changes to the caller's list appear when views are
        // next bound.
        this.banners = banners;
    }

    // 无限循环轮播
    @Override
    public int getCount() {
        // A near-endless count lets the carousel keep scrolling. bind reduces each position modulo
        // the list size, for example position 7 with 3 banners shows banner 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw position rather than a banner entity, because positions far exceed the
        // list size.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerViewHolder holder;
        // A new view gets a holder stored as its tag, and a recycled view reuses the holder from
        // its tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.navi_fragment_item, (ViewGroup)null);
            holder = new BannerViewHolder(this, this.context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        // With no banners the view is returned unbound, which also keeps bind from taking a
        // remainder by zero.
        if (this.banners != null && this.banners.size() > 0) {
            holder.bind(position);
        }
        return convertView;
    }

}
