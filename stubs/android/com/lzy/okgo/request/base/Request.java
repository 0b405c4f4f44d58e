/** Stand-in for OkGo 3.x (com.lzy.okgo): base of a request (url, params, tag) sent through OkGo's OkHttpClient. */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request>
{
    protected String url;
    protected Object tag;
    /** Text params in insertion order; a key can hold several values. */
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public Request(String url)
    {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self()
    {
        return (R) this;
    }

    public R tag(Object tag)
    {
        this.tag = tag;
        return self();
    }

    public Object getTag()
    {
        return tag;
    }

    public String getUrl()
    {
        return url;
    }

    /** Adds every entry; null keys or values are skipped. isReplace (default true) drops earlier values of a key. */
    public R params(Map<String, String> params, boolean... isReplace)
    {
        if (params != null)
        {
            for (Map.Entry<String, String> entry : params.entrySet())
            {
                putUrlParam(entry.getKey(), entry.getValue(), isReplace);
            }
        }
        return self();
    }

    public R params(String key, String value, boolean... isReplace)
    {
        putUrlParam(key, value, isReplace);
        return self();
    }

    public R addUrlParams(String key, List<String> values)
    {
        if (key != null && values != null)
        {
            for (String value : values)
            {
                putUrlParam(key, value, false);
            }
        }
        return self();
    }

    private void putUrlParam(String key, String value, boolean... isReplace)
    {
        if (key == null || value == null)
        {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace)
        {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    /** Builds the OkHttp request (method, url and body); the tag is set by execute. */
    protected abstract okhttp3.Request.Builder generateRequest() throws Exception;

    /**
     * Sends the request asynchronously. onStart runs on the calling thread, convertResponse on
     * OkHttp's thread, then onSuccess or onError followed by onFinish on the main thread. A non-2xx
     * status is an error (HttpException). Calls cancelled through OkGo.cancelTag deliver nothing.
     */
    public void execute(final Callback<T> callback)
    {
        callback.onStart(this);
        okhttp3.Request request;
        try
        {
            request = generateRequest().tag(tag).build();
        } catch (Exception e)
        {
            deliverError(callback, e, null);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                if (!call.isCanceled())
                {
                    deliverError(callback, e, null);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response)
            {
                try
                {
                    if (!response.isSuccessful())
                    {
                        throw new HttpException(response.code(), response.message());
                    }
                    T body = callback.convertResponse(response);
                    if (call.isCanceled())
                    {
                        return;
                    }
                    final Response<T> success = Response.success(body, response);
                    OkGo.getInstance().getDelivery().post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.onSuccess(success);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t)
                {
                    if (!call.isCanceled())
                    {
                        deliverError(callback, t, response);
                    }
                } finally
                {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, Throwable t, okhttp3.Response raw)
    {
        final Response<T> error = Response.error(t, raw);
        Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onError(error);
                callback.onFinish();
            }
        });
    }
}
