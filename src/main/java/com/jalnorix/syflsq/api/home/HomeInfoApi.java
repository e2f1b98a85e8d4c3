/*
 * Requests home screen data with 2 as the template's only argument, for the platform value, and
 * caches it under the fixed name homeInfoCache.
 */
package com.jalnorix.syflsq.api.home;

import android.content.Context;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.syflsq.api.BaseApi;
import com.jalnorix.syflsq.entity.HomeInfoResponse;

public class HomeInfoApi extends BaseApi
{

    public HomeInfoApi(Context context)
    {
        super(context);
    }


    public HomeInfoResponse fetchHomeInfo(HttpCallback listener)
    {
        String homeInfoUrl = buildUrl(pathFormat, 2);
        return requestWithCache(homeInfoUrl, "homeInfoCache", HomeInfoResponse.class, listener);
    }

    // URL 模板
    public final String pathFormat = "/Home?version=2&platform=%d";

}
