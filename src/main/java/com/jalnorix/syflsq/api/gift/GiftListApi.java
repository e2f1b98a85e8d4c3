/*
 * Requests a page of the activity list for one type, ten items per page. Every type and page
 * shares the one cache file lingHaoInfoCache.txt.
 */
package com.jalnorix.syflsq.api.gift;

import android.content.Context;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.syflsq.api.BaseApi;
import com.jalnorix.syflsq.entity.GiftEntityJson;

public class GiftListApi extends BaseApi {

    public GiftListApi(Context context) {
        super(context);
    }

    public GiftEntityJson fetchGiftList(int type, int page, HttpCallback listener) {
        // The arguments follow the template's placeholder order: type, page, then 10 for pl.
        String giftPostUrl = buildUrl(pathFormat,type, page, 10);
        return requestWithCache(giftPostUrl, "lingHaoInfoCache.txt", GiftEntityJson.class, listener);
    }

    // URL 模板
   public final String pathFormat = "/ActivityList?platform=2&type=%d&page=%d&pl=%d";

}
