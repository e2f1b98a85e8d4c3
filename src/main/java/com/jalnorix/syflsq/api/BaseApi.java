/*
 * Base for the app's request classes. buildUrl puts AppConfig.baseUrl in front of a relative path
 * and then hands the path and its arguments to the inherited formatUrl.
 */
package com.jalnorix.syflsq.api;

import android.content.Context;

import com.jalnorix.bbs.http.request.BaseRequest;
import com.jalnorix.syflsq.util.AppConfig;

public abstract class BaseApi extends BaseRequest
{
    public BaseApi(Context context)
    {
        super(context);
    }

    public String buildUrl(String pathFormat, Object... params)
    {
        String path;
        if (pathFormat.indexOf("http://") == -1)
        {
            path = AppConfig.baseUrl + pathFormat;
        }
        else
        {
            path = pathFormat;
        }

        return super.formatUrl(path, params);
    }
}
