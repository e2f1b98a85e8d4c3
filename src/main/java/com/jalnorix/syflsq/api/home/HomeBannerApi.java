/*
 * Loads home banner data from the slider endpoint. The network request and the direct cache read
 * both use the same cache name.
 */
package com.jalnorix.syflsq.api.home;

import android.content.Context;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.lib.util.CacheUtil;
import com.jalnorix.syflsq.api.BaseApi;
import com.jalnorix.syflsq.util.AppConfig;
import com.jalnorix.syflsq.entity.HomeBannerJson;

public class HomeBannerApi extends BaseApi
{
    public HomeBannerApi(Context context)
    {
        super(context);
    }

    /**
     * Built from AppConfig.baseUrl when the instance is created, and passed to formatUrl with no
     * arguments.
     */
    private final String slidersUrl = AppConfig.baseUrl + "/slider" ;
    private final String cacheName = "homeBannerCache.txt";

    public HomeBannerJson loadBanner()
    {
        return CacheUtil.readCache(context, cacheName, HomeBannerJson.class);
    }

    public HomeBannerJson fetchBanner(HttpCallback listener)
    {
        requestWithCache(formatUrl(slidersUrl), cacheName, HomeBannerJson.class, listener);
        // Returns whatever CacheUtil reads under cacheName at this moment, not the result of
        // requestWithCache.
        return loadBanner();
    }

}
