/** Stand-in for OkGo 3.x (com.lzy.okgo): callback of an asynchronous request. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T>
{
    /** Before the request is sent, on the calling thread. */
    void onStart(Request<T, ? extends Request> request);

    /** On OkHttp's thread: turns the raw response into the body. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread; the cause is response.getException(). */
    void onError(Response<T> response);

    /** Main thread, after onSuccess or onError. */
    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);
}
