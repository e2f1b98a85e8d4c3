/*
 * Requests a single record by id from "/Tao/%d?" and delivers it to the listener as a
 * TaoHaoResponse, with no cache file and no return value.
 */
package com.jalnorix.syflsq.api.gift;

import android.content.Context;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.syflsq.api.BaseApi;
import com.jalnorix.syflsq.entity.TaoHaoResponse;

public class TaoHaoApi extends BaseApi
{

    public TaoHaoApi(Context context) {
        super(context);
    }

    public void fetchTaoHao(int id, HttpCallback<TaoHaoResponse> listener)
    {
        String url = buildUrl(pathFormat, id);
        request(url, TaoHaoResponse.class, listener);
    }

    public final String pathFormat = "/Tao/%d?";

}
