/*
 * Requests a page of the same list template GiftListApi uses, ten items per page. The result is
 * cached under TaoHaoInfoCache.txt, one file shared by every type and page.
 */
package com.jalnorix.syflsq.api.gift;

import android.content.Context;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.syflsq.api.BaseApi;
import com.jalnorix.syflsq.entity.GiftEntityJson;

public class TaoHaoListApi extends BaseApi {
    public TaoHaoListApi(Context context) {
        super(context);
    }

    public GiftEntityJson fetchTaoHaoList( int type, int page, HttpCallback listener) {
        String giftPostUrl =buildUrl(pathFormat,type, page, 10);
        return requestWithCache(giftPostUrl, "TaoHaoInfoCache.txt", GiftEntityJson.class, listener);
    }

    // URL 模板
     public final String pathFormat = "/ActivityList?platform=2&type=%d&page=%d&pl=%d";

}
