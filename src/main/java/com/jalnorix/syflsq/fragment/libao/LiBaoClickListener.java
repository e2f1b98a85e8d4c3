/*
 * Handles taps on LiBaoInfoActivity's claim button. A logged-out user is sent to login first.
 * Otherwise the GiftDetialsJson in the button's tag picks an action by its StatusCode. A
 * reservation goes through GiftActionApi with lingTaoCallback. A claim goes through the activity's
 * claimApi with linHaoCallback, and code 8 goes through taoHaoApi with taoHaoCallback. The other
 * codes only show a toast. The cases mirror updateClaimButton, so each button label leads to its
 * matching action.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.bbs.common.AppGlobals;
import com.jalnorix.bbs.common.AppUtils;
import com.jalnorix.bbs.http.api.GiftActionApi;
import com.jalnorix.syflsq.entity.GiftDetialsJson;

class LiBaoClickListener implements OnClickListener
{
    final LiBaoInfoActivity activity;

    LiBaoClickListener(LiBaoInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // 点击事件先处理登录，再判断是否能点击
        if (!AppGlobals.isLoggedIn)
        {
            AppUtils.toLogin(activity.context);
            return;
        }

        // updateClaimButton sets this tag in the same step that attaches this listener, so the tag
        // holds the gift last shown.
        GiftDetialsJson gift = (GiftDetialsJson) v.getTag();

        switch (gift.StatusCode)
        {
        case -1:
            // 未开始
            AppUtils.toast(activity.context, "未开始");
            break;
        case 2:
            // 可预约
            if (gift.HasJoin)// 预约过
            {
                AppUtils.toast(activity.context, "已预定");
            }
            else
            // 没预约过，调用预定接口
            {
                new GiftActionApi(activity.context).submit(gift.Id, "yd", activity.lingTaoCallback);
            }
            break;
        case 4:// 可领取
        case 12:
            if (gift.HasJoin)// 已经领取
            {
                if (gift.CanJoineAgain)// 如果可以再次领取
                {
                    activity.claimApi.fetchLinHao(gift.Id, activity.linHaoCallback);
                }
                else// 如果不能再次领取
                {
                    AppUtils.toast(activity.context, "已领取");
                }
            }
            else// 没领过
            {
                activity.claimApi.fetchLinHao(gift.Id, activity.linHaoCallback);
            }
            break;
        case 8:
            activity.taoHaoApi.fetchTaoHao(gift.Id, activity.taoHaoCallback);
            break;
        case 16:
            // 等待淘号
            AppUtils.toast(activity.context, "等待淘号");
            break;
        case 128:
            // 已结束
            AppUtils.toast(activity.context, "已结束");
            break;
        // Unknown codes do nothing here, just as they leave the button label unchanged in
        // updateClaimButton.
        default:
            break;
        }
    }
}
