/*
 * Handles the reservation response. Code 0 shows a success toast and Code -1 opens
 * ForumLoginActivity. Any other code shows the server's Reason, and a null result is ignored.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.content.Intent;

import com.jalnorix.bbs.common.AppUtils;
import com.jalnorix.bbs.db.entity.LingTaoResultJson;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;

/**
 * 预定接口回调
 *
 */
class LingTaoCallback implements DataCallback
{
    final LiBaoInfoActivity activity;

    LingTaoCallback(LiBaoInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object r)
    {
        // The callback is registered as a raw DataCallback, so the result arrives as Object and
        // must be a LingTaoResultJson or null.
        LingTaoResultJson result = (LingTaoResultJson) r;
        if (result != null)
        {
            if (result.Code == 0)
            {
                AppUtils.toast(activity.context, "操作成功！");
            }
            else if (result.Code == -1)
            {
                Intent intent = new Intent(activity.context, ForumLoginActivity.class);
                activity.context.startActivity(intent);
            }
            else
            {
                AppUtils.toast(activity.context, result.Reason);
            }

        }

    }

}
