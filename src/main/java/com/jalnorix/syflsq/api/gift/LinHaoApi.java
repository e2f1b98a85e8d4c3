/*
 * Requests a single record by id from "/Activity/%d?" and delivers it to the listener as a
 * LinHaoResponse, with no cache file and no return value.
 */
package com.jalnorix.syflsq.api.gift;

import android.content.Context;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.syflsq.api.BaseApi;
import com.jalnorix.syflsq.entity.LinHaoResponse;

public class LinHaoApi extends BaseApi
{

    public LinHaoApi(Context context) {
        super(context);
    }

    public void fetchLinHao(int id, HttpCallback<LinHaoResponse> listener)
    {
        String url = buildUrl(pathFormat,id);
        request(url, LinHaoResponse.class, listener);
    }

    public final String pathFormat = "/Activity/%d?";

}
