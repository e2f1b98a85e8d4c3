package com.valrerel.app.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
            HttpURLConnection conn = (HttpURLConnection) new URL(address.toString()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
            {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;)
            {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
