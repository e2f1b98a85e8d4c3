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
     * The arguments fill the template's placeholders in order. Each page gets its own cache entry,
     * e.g. page 3 uses activityPostCache3.
     */
    public ActivityPostJson fetchActivityPosts(int page, int include, HttpCallback listener)
    {
        String activityPostUrl = buildUrl(pathFormat,page,include);
        return requestWithCache(activityPostUrl, "activityPostCache" + page, ActivityPostJson.class, listener);
    }

    public final String pathFormat = "/ActivityPost?type=%d&page=%d&pl=5";
}
