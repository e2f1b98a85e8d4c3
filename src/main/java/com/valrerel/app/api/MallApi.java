package com.valrerel.app.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.http.request.BaseRequest;
import com.valrerel.app.json.MallOrderListJson;
import com.valrerel.app.util.AppConfig;

/**
 * Mall server requests of the logged-in user.
 */
public class MallApi extends BaseRequest {

    public MallApi(Context context) {
        super(context);
    }

    /**
     * The user's orders, page by page from 0; the callback gets null on failure.
     */
    public void getOrderList(int page, DataCallback<MallOrderListJson> callback) {
        request(formatUrl(AppConfig.MALL_URL + "/Orders?page=%d", page), MallOrderListJson.class, callback);
    }
}
