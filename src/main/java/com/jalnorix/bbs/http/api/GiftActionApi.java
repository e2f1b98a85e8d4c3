package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.db.entity.LingTaoResultJson;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.http.request.BaseRequest;

/**
 * A user action on a gift ("yd" = reserve); delivers a LingTaoResultJson. Needs a login.
 */
public class GiftActionApi extends BaseRequest {

    public GiftActionApi(Context context) {
        super(context);
    }

    public void submit(int giftId, String action, DataCallback<LingTaoResultJson> callback) {
        request(formatUrl(BbsConfig.baseUrl + "/ActivityAction?Id=%d&Action=%s", giftId, action),
                LingTaoResultJson.class, callback);
    }
}
