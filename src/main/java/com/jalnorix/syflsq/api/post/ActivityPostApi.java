package com.jalnorix.syflsq.api.post;

import android.content.Context;

import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.syflsq.api.BaseApi;
import com.jalnorix.syflsq.entity.ActivityPostJson;

public class ActivityPostApi extends BaseApi {

    public ActivityPostApi(Context context) {
        super(context);
    }

    /**
     * The arguments fill the template's placeholders in order. Each page of each type gets its own
     * cache entry, e.g. page 3 of type 1 uses activityPostCache1_3.
     */
    public ActivityPostJson fetchActivityPosts(int type, int page, HttpCallback listener)
    {
        String activityPostUrl = buildUrl(pathFormat,type,page);
        return requestWithCache(activityPostUrl, "activityPostCache" + type + "_" + page, ActivityPostJson.class, listener);
    }

    public final String pathFormat = "/ActivityPost?type=%d&page=%d&pl=5";
}
