/*
 * Click handler that ActivityListAdapter.getView binds to one post. On click it opens the post's
 * Id through UiUtils, using the context of the adapter's fragment.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import android.view.View;

import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.syflsq.entity.ActivityPostEntity;

class ListItemClickListener implements View.OnClickListener {
    final ActivityListAdapter adapter;
    final ActivityPostEntity entity;

    ListItemClickListener(ActivityListAdapter adapter,ActivityPostEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        UiUtils.openActivityPost(adapter.fragment.context, this.entity.Id);
    }
}
