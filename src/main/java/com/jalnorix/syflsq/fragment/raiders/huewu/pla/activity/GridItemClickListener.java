/*
 * Click handler created in ActivityGridAdapter.getView for a single post. On click it opens that
 * post's Id through UiUtils, using the context of the adapter's fragment.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.view.View;

import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.syflsq.entity.ActivityPostEntity;

class GridItemClickListener implements View.OnClickListener {
    final ActivityGridAdapter adapter;
    final ActivityPostEntity entity;

    GridItemClickListener(ActivityGridAdapter adapter,ActivityPostEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        UiUtils.openActivityPost(adapter.fragment.context, this.entity.Id);
    }
}
