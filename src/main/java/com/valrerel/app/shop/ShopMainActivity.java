/*
 * Requests the goods list from the mall server when created. The onResult callback then either
 * shows the goods in the list or shows a network-error toast.
 */
package com.valrerel.app.shop;

import android.app.ListActivity;
import android.os.Bundle;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.bbs.http.request.BaseRequest;
import com.jalnorix.lib.util.ToastUtils;
import com.valrerel.app.json.GoodsListJson;
import com.valrerel.app.util.AppConfig;

/**
 * The shop: its goods (picture, name, points) from the mall server.
 */
public class ShopMainActivity extends ListActivity implements HttpCallback<GoodsListJson> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaseRequest(this).request(AppConfig.MALL_URL + "/Goods", GoodsListJson.class, this);
    }

    @Override
    public void onResult(GoodsListJson result) {
        // A failed request (null result) and a response without a List both end in the toast,
        // leaving the list empty.
        if (result == null || result.List == null) {
            ToastUtils.showToast(this, "网络不给力，请稍候再试！");
        } else {
            setListAdapter(new GoodsAdapter(this, result.List));
        }
    }
}
