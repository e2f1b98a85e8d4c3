/*
 * Handles the claim response started from LiBaoClickListener. On success it sends a broadcast and
 * opens a GiftCodeDialog filled from the response and the activity's giftDetails. A failed or null
 * response only shows a toast.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.util.Log;

import com.jalnorix.bbs.common.AppUtils;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.syflsq.entity.LinHaoResponse;

class LinHaoCallback implements DataCallback<LinHaoResponse>
{
    final LiBaoInfoActivity activity;

    LinHaoCallback(LiBaoInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(LinHaoResponse gift)
    {
        LoadingDialog.dismiss();
        Log.i(LiBaoInfoActivity.TAG, "领号请求接口============" + gift);
        if (gift != null)
        {
            if (gift.Ok)
            {
                activity.context.sendBroadcast(new android.content.Intent("com.jalnorix.bbs.action.LiBaoLingQu"));
                // 弹出激活码对话框
                GiftCodeDialog dialog = new GiftCodeDialog(activity.context);

                // giftDetails is set before showGift enables the claim button, so it is present by
                // the time a claim can return.
                dialog.showGiftCode(activity.giftDetails.Title, gift, activity);
                dialog.setShareInfo(activity.giftDetails.ShareInfo);
                // A dialog cannot be shown on a finishing activity, so showing is skipped then.
                if (!activity.isFinishing())
                {
                    dialog.show();
                }
            }
            else
            {
                AppUtils.toast(activity.context, "领号失败！" + gift.Reason);
            }
        }
        else
        {
            AppUtils.toast(activity.context, "领号失败、网络异常！！");

        }
    }
}
