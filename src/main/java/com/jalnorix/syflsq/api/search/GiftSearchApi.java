/*
 * Searches the activity list. The term, type, page and a page size chosen by the caller fill the
 * template in order.
 */
package com.jalnorix.syflsq.api.search;

import android.content.Context;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.syflsq.api.BaseApi;
import com.jalnorix.syflsq.entity.GiftEntityJson;

public class GiftSearchApi extends BaseApi {

    public GiftSearchApi(Context context) {
        super(context);
    }

    public GiftEntityJson searchGifts(String search, int type, int page, int pageSize, HttpCallback listener) {
        String url = this.buildUrl(pathFormat, search, type, page, pageSize);
        // The term "abc" caches under abcsearcheLibaoInfoCache whatever the type or page, so each
        // term keeps a single entry.
        return requestWithCache(url, search + "searcheLibaoInfoCache", GiftEntityJson.class, listener);
    }

    public final String pathFormat = "/ActivityList?searchTerm=%s&platform=2&type=%d&page=%d&pl=%d";
}
