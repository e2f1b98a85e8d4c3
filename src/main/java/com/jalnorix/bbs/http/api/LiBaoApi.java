package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.http.request.BaseRequest;

/**
 * The logged-in user's claimed gifts. Cache first: the cached page is returned at once, the fresh
 * one arrives through the callback. The cache file is per user and page.
 */
public class LiBaoApi extends BaseRequest {

    public LiBaoApi(Context context) {
        super(context);
    }

    public LiBaoListJson getLiBaoList(int type, int page, DataCallback<LiBaoListJson> callback) {
        String url = formatUrl(BbsConfig.baseUrl + "/UserActivityList?type=%d&page=%d&pl=10", type, page);
        return requestWithCache(url, "myLiBaoCache" + type + "_" + page + "_" + BbsConfig.accessKey,
                LiBaoListJson.class, callback);
    }
}
