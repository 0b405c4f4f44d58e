/*
 * Bridge object exposed to page JavaScript in a WebView, so scripts can share, log in, read the
 * stored token, start signing or place a phone call. Share requests are parsed from JSON and
 * posted to the main thread for the WebViewCallback. Navigation goes through ARouter and depends
 * on the stored login state.
 */
package com.garmera.company.module.webview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.event.WebViewEvent;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GsonUtil;
import com.garmera.company.utils.ToastUtil;

/**
 * 实现js方法，供js调用
 */

public class AndroidToJs {

    /**
     * Request code for the login screen opened by toLogin, so the result comes back to the given
     * Activity.
     */
    public final static int REQUEST_REFRESH = 100;
    private WebViewCallback webViewCallback;

    private Handler mHandler;
    private Activity context;


    public AndroidToJs(WebViewCallback webViewCallback, Activity context) {
        this.webViewCallback = webViewCallback;
        // JavaScript bridge methods run off the UI thread, so callbacks are posted to the main
        // looper.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void callApp(String param) {
        LogUtils.i("js -> android :" + param);
        if (StringUtils.isEmpty(param)) return;

        // A null parse result is dropped. The payload's type becomes the event type, and the whole
        // payload travels with the event.
        WebViewEvent.ShareParam pa = GsonUtil.strToObj(param, WebViewEvent.ShareParam.class);
        if (pa == null) return;
        final WebViewEvent webViewEvent = new WebViewEvent(pa.getType());
        webViewEvent.setShareParam(pa);
        mHandler.post(() -> {
            if (webViewCallback != null) {
                webViewCallback.onWebViewEvent(webViewEvent);
            }
        });

    }

    /**
     * 去登录
     */
    @JavascriptInterface
    public void toLogin() {
        ARouter.getInstance().build("/me/login").navigation(context, REQUEST_REFRESH);
    }

    /**
     * 获取token
     * @param s 不为空时以Toast显示
     */
    @JavascriptInterface
    public String getToken(String s) {
        if (!StringUtils.isEmpty(s)) {
            ToastUtil.showToast(s);
        }
        return SPUtils.getInstance().getString("SP_TOKEN");
    }

    /**
     * 去签约
     * @param typeId 签约Id
     * @param id  跟签约Id相对应的产品Id
     */
    @JavascriptInterface
    public void toSigning(String typeId, String id) {
        // Only a stored logged-in flag opens signing; otherwise the login screen opens and the
        // stored login data is cleared.
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
            ARouter.getInstance()
                    .build("/order/sign")
                    .withString("SIGNING_TYPEID", typeId)
                    .withString("SIGNING_SOURCEID", id)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/me/login")
                    .navigation();
            CommonUtil.clearUserLoginData();
        }
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void getPhoneCall(String phone) {
        if (!StringUtils.isEmpty(phone)) {
            CommonUtil.callPhone(context, phone);
        } else {
            // An empty number falls back to a fixed one.
            CommonUtil.callPhone(context, "4000000000");
        }
    }

    /**
     * Drops pending posts so no callback reaches the view after teardown; call this when the page
     * is destroyed.
     */
    public void recyclerHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public interface WebViewCallback {
        void onWebViewEvent(WebViewEvent webViewEvent);
    }

}
