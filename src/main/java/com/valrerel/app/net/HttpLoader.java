/*
 * Builds a GET address from a base url and optional parameters and fetches it through
 * BaseRequest.get. Any exception becomes a null result.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.jalnorix.bbs.http.request.BaseRequest;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 页面数据请求：阻塞的 GET，参数附加在地址后面，失败时返回 null
 */
public class HttpLoader
{
    private final String url;

    private final Map<String, Object> params;

    public HttpLoader(Context context, String url, Map<String, Object> params)
    {
        this.url = url;
        this.params = params;
    }

    public byte[] load()
    {
        try
        {
            StringBuilder address = new StringBuilder(url);
            if (params != null)
            {
                for (Map.Entry<String, Object> param : params.entrySet())
                {
                    address.append(address.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
            }
            return BaseRequest.get(address.toString());
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
