/*
 * Handles the response to the code-8 request from LiBaoClickListener. On success it collects the
 * TaoCode of each entry in result.Result.List, in order, into a GiftCodeListDialog. On failure or
 * a null result it shows a toast.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.util.Log;

import com.jalnorix.bbs.common.AppUtils;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.syflsq.entity.TaoHaoResponse;

import java.util.ArrayList;

class TaoHaoCallback implements DataCallback<TaoHaoResponse>
{
    final LiBaoInfoActivity activity;

    TaoHaoCallback(LiBaoInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(TaoHaoResponse result)
    {
        LoadingDialog.dismiss();
        Log.i(LiBaoInfoActivity.TAG, "淘号请求接口============" + result);
        if (result != null)
        {
            if (result.Ok)
            {
                // 领取多张激活码
                GiftCodeListDialog dialog = new GiftCodeListDialog(activity.context);

                // 提取激活码
                ArrayList<String> giftCodeList = new ArrayList<String>();
                // When Ok is true, Result and its List are read without checks, so a successful
                // response must carry both.
                for (int i = 0; i < result.Result.List.size(); i++)
                {
                    giftCodeList.add(result.Result.List.get(i).TaoCode);
                }
                dialog.setList(giftCodeList);

                // Skipped while the activity is finishing, since a dialog cannot be shown on it.
                if (!activity.isFinishing())
                {
                    dialog.show();
                }
            }
            else
            {
                AppUtils.toast(activity.context, "淘号失败！" + result.Reason);
            }
        }
        else
        {
            AppUtils.toast(activity.context, "淘号失败、网络异常！！");
        }
    }
}
