/*
 * Reads each response body as JSON and turns any code other than success into a typed exception;
 * otherwise it parses the whole body with Gson into the callback's type argument. That type is
 * resolved once per instance from the concrete class's generic superclass, so each callback must
 * be created with a concrete type argument.
 */
package com.garmera.company.callback;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.garmera.company.exception.BaseException;
import com.garmera.company.exception.FailureException;
import com.garmera.company.exception.NoLoginException;
import com.garmera.company.exception.ParamException;
import com.garmera.company.exception.SignRepeatException;
import com.garmera.company.exception.SkipException;
import com.garmera.company.exception.SystemException;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * <p>描述：处理服务器返回过来的json数据格式</p>
 * <p>
 * getClass().getGenericSuperclass() 返回表示此 Class 所表示的实体(类、接口、基本类型或void)的直接父类的 Type。
 * 如果 Type 是参数化类型，则返回Type对象必须准确反映源代码中所使用的实际类型参数。
 * Type是Class的父接口，有多个子实现，包括ParameterizedType。<br>
 */
public abstract class GsonCallback<T> extends AbsCallback<T>
{

    // 获取type对象后，可以调用getTypeName()获得它的名称。
    private Type type;

    {
        // Runs at construction, so a callback without a type argument fails before any request is
        // sent rather than on the first response.
        type = getSuperclassTypeParameter(getClass());
    }

    /**
     * 取子类声明的泛型类型
     *
     * @param subclass 当前回调的类
     * @return 父类的第一个泛型参数
     */
    private static Type getSuperclassTypeParameter(Class<?> subclass)
    {
        // Only the direct superclass is inspected. For new
        // DefaultGsonCallback<UserBean>(view){...} it is DefaultGsonCallback<UserBean> and the
        // result is UserBean; a raw new DefaultGsonCallback(view){...} gives a plain Class and the
        // exception below.
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class)
        {
            throw new RuntimeException("Missing type parameter.");
        }

        ParameterizedType parameterized = (ParameterizedType) superclass;

        //取第一个泛型参数作为解析类型
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }


    /**
     * 该方法是子线程处理，不能做ui相关的工作
     * 主要作用是解析网络返回的 response 对象,生产onSuccess回调中需要的数据对象
     *
     * @param response 网络返回
     * @return 解析后的对象
     * @throws Throwable 业务错误码对应的异常或解析异常
     */
    @Override
    public T convertResponse(Response response) throws Throwable
    {

        // The body stream can be read only once, so the text is kept for both the code check and
        // the final Gson parse.
        String dataJson = response.body().string();

        JSONObject jsonObject = new JSONObject(dataJson);
        // getString throws JSONException when code or msg is absent, so such a body fails before
        // any code is checked.
        String code = jsonObject.getString("code");
        String msg = jsonObject.getString("msg");
        if ("1004".equals(code))
        {
            throw new FailureException(msg);
        } else if ("1005".equals(code))
        {
            throw new ParamException(msg);
        } else if ("1001".equals(code))
        {
            throw new NoLoginException(msg);

        } else if ("9999".equals(code))
        {
            throw new SystemException(msg);

        } else if ("-98".equals(code))
        {
            throw new SkipException(msg);

        } else if ("1009".equals(code))
        {
            throw new SignRepeatException(msg);

        } else if (!"1".equals(code))
        {
            // Any code other than "1" and the six mapped above keeps its raw value as the
            // BaseException status, which CustomGsonCallback later looks up in
            // BusinessExceptionMap.
            throw new BaseException(code, msg);
        }

        // 将整个返回的 json 解析为泛型类型
        return new Gson().fromJson(dataJson, type);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response)
    {
        //错误由子类处理
    }


}
