/** Stand-in for OkGo 3.x (com.lzy.okgo): entry point holding the OkHttpClient, request factories and cancel by tag. */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo
{
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkGo()
    {
    }

    public static OkGo getInstance()
    {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url)
    {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url)
    {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app)
    {
        context = app;
        return this;
    }

    /**
     * Gives null here until init is called, where OkGo throws and asks for init first.
     */
    public Context getContext()
    {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client)
    {
        okHttpClient = client;
        return this;
    }

    /** The client given through setOkHttpClient, or a plain default one. */
    public synchronized OkHttpClient getOkHttpClient()
    {
        if (okHttpClient == null)
        {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Main-thread handler the callbacks are delivered on. */
    public Handler getDelivery()
    {
        return delivery;
    }

    /** Cancels every queued or running call whose request was tagged with the given object. */
    public void cancelTag(Object tag)
    {
        cancelTag(getOkHttpClient(), tag);
    }

    public static void cancelTag(OkHttpClient client, Object tag)
    {
        if (client == null || tag == null)
        {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls())
        {
            if (tag.equals(call.request().tag()))
            {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls())
        {
            if (tag.equals(call.request().tag()))
            {
                call.cancel();
            }
        }
    }

    public void cancelAll()
    {
        getOkHttpClient().dispatcher().cancelAll();
    }
}
