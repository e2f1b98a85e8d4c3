/*
 * Receives the gift-detail response for LiBaoInfoActivity and stores it in giftDetails, then
 * renders it through showGift. On a null result it swaps the loading view for the error view and
 * shows a failure toast.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.util.Log;
import android.view.View;

import com.jalnorix.bbs.common.AppUtils;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.syflsq.entity.GiftDetialsJson;

/**
 * 礼包详情回调接口（显示礼包的详情信息）
 *
 */
class LiBaoDetailCallback implements DataCallback<GiftDetialsJson>
{
    final LiBaoInfoActivity activity;

    LiBaoDetailCallback(LiBaoInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(GiftDetialsJson result)
    {
        LoadingDialog.dismiss();
        Log.i(LiBaoInfoActivity.TAG, "网络请求礼包详情数据收到结果============" + result);
        if (result != null)
        {
            // Stored before rendering so that LinHaoCallback can later read the title and share
            // info.
            activity.giftDetails = result;
            activity.showGift(result);
        }
        else
        {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.errorText.setText("礼包信息获取失败");
            AppUtils.toast(activity.context, "获取礼包详情失败,请检查网络!");
        }
    }

}
