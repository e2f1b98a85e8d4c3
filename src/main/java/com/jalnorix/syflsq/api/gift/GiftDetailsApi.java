/*
 * Requests one activity's details by id. The id fills pathFormat's only placeholder, and the
 * result is cached under a file name built from the id.
 */
package com.jalnorix.syflsq.api.gift;

import android.content.Context;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.syflsq.api.BaseApi;
import com.jalnorix.syflsq.entity.GiftDetialsJson;

public class GiftDetailsApi extends BaseApi {
    public GiftDetailsApi(Context context) {
        super(context);
    }

    public GiftDetialsJson fetchGiftDetails(int id, HttpCallback listener) {
        String giftDetailsUrl = buildUrl(pathFormat, id);
        // Id 42 caches to 42LibaoDetailsCache.txt, so each id keeps its own entry.
        return requestWithCache(giftDetailsUrl, id + "LibaoDetailsCache.txt", GiftDetialsJson.class, listener);
    }

   public final String pathFormat = "/Activity?Id=%d";
}
