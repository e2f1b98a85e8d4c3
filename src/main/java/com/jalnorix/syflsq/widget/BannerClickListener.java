/*
 * Handles a click on one banner. A banner whose Sub is ka and whose Type is activity opens
 * LiBaoInfoActivity with the banner Id. Every other banner opens its Url through
 * WebHelper.openUrl.
 */
package com.jalnorix.syflsq.widget;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.util.WebHelper;
import com.jalnorix.syflsq.entity.HomeBannerJson;
import com.jalnorix.syflsq.fragment.libao.LiBaoInfoActivity;

class BannerClickListener implements View.OnClickListener {
    final BannerViewHolder holder;
    final HomeBannerJson.HomeBannerEntity entity;

    BannerClickListener(BannerViewHolder holder, HomeBannerJson.HomeBannerEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Both comparisons ignore case and call equalsIgnoreCase on the literal, so a null Sub or
        // Type falls through to the URL branch instead of throwing.
        if ("ka".equalsIgnoreCase(entity.Sub) && "activity".equalsIgnoreCase(entity.Type)) {
            holder.context.startActivity(new Intent(holder.context, LiBaoInfoActivity.class)
                    .putExtra("LIBAO_ID", entity.Id + "")
                    .putExtra("isLingHao", true));
        } else {
            WebHelper.openUrl(holder.adapter.context, entity.Url, false);
        }
    }
}
