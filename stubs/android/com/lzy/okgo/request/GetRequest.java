/** Stand-in for OkGo 3.x (com.lzy.okgo): GET request, params go into the query string. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>>
{
    public GetRequest(String url)
    {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest()
    {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null)
        {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet())
        {
            for (String value : entry.getValue())
            {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).get();
    }
}
