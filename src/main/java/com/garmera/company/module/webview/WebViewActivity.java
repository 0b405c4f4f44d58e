/*
 * Shows a web page in a WebView and connects it to the app. Callers open it through toUrl,
 * toProtocol or toBannerDetail, which pass the address and flags as route extras. onCreate reads
 * them, and init sets up the WebView, a JavaScript bridge and the clients that drive the progress
 * bar, title, link handling and full-screen video. showCustomView, hideCustomView and
 * onBackPressed share the full-screen state in customView and customViewCallback. The bridge
 * reports share requests back through onWebViewEvent, and onDestroy takes the WebView down in a
 * fixed order.
 */
package com.garmera.company.module.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.BuildConfig;
import com.garmera.company.R;
import com.garmera.company.api.H5Api;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.constant.Constants;
import com.garmera.company.constant.Page;
import com.garmera.company.event.WebViewEvent;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ShareUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 加载H5页面
 */
@Route(path = Page.PAGE_WEBVIEW)
public class WebViewActivity extends BaseActivity implements AndroidToJs.WebViewCallback {

    /**
     * Name under which the page reaches the bridge from JavaScript (window.android.callApp(...)).
     */
    private static final String JS_INTERFACE_NAME = "android";

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;

    /**
     * Extras of the route; no ARouter Autowired helper exists for this class, so they are read
     * from the intent.
     */
    private String url;
    /**
     * Set by toProtocol. When true, back closes the screen instead of going back through the page
     * history.
     */
    private boolean isDirectFinish;
    /**
     * Read from the extra isFullScreenPlayVideo; only when it is true may a page enter full-screen
     * video.
     */
    private boolean isFullScreenPlayVideo;

    /**
     * Kept so that onDestroy can call the bridge's recyclerHandler.
     */
    private AndroidToJs androidToJs;

    /**
     * View a page shows in full screen (video); null while none is shown.
     */
    private View customView;
    /**
     * The WebView's callback for the shown full-screen view. It is told when that view is hidden
     * and then cleared.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * 打开网页
     */
    public static void toUrl(String url) {
        ARouter.getInstance().build(Page.PAGE_WEBVIEW)
                .withString(Constants.H5_URL, url)
                .navigation();
    }

    /**
     * 打开协议（"7" 用户协议，"8" 隐私政策）
     */
    public static void toProtocol(String id) {
        // The id is appended to H5Api.URL_REGISTER_AGREEMENT as it is.
        ARouter.getInstance().build(Page.PAGE_WEBVIEW)
                .withString(Constants.H5_URL, H5Api.URL_REGISTER_AGREEMENT + id)
                .withBoolean(Constants.H5_DIRECT_FINISH, true)
                .navigation();
    }

    /**
     * 打开Banner详情；path 为完整地址或相对于服务器根目录的地址（如 html/activity.html?id=5）
     */
    public static void toBannerDetail(String path) {
        String url = path;
        // A path with its own http or https scheme is used unchanged; any other path is joined to
        // the H5 root.
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            // The root of the H5 host: BuildConfig.URL_H5 up to the first slash after the scheme.
            String root = BuildConfig.URL_H5.substring(0, BuildConfig.URL_H5.indexOf('/', "https://".length()) + 1);
            // One leading slash is dropped so the join has no double slash. Because root ends with
            // the slash after the host, both /html/a.html and html/a.html become root plus
            // html/a.html.
            url = root + (path.startsWith("/") ? path.substring(1) : path);
        }
        ARouter.getInstance().build(Page.PAGE_WEBVIEW)
                .withString(Constants.H5_URL, url)
                .navigation();
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBarBgColor(R.color.white);
        Intent intent = getIntent();
        // A missing H5_URL leaves url null, and init then loads nothing.
        url = intent.getStringExtra(Constants.H5_URL);
        isDirectFinish = intent.getBooleanExtra(Constants.H5_DIRECT_FINISH, false);
        isFullScreenPlayVideo = intent.getBooleanExtra("isFullScreenPlayVideo", false);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage serve the pages and the bridge. Wide viewport with overview
        // mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets page media start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Android 5.0, so older versions skip it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        androidToJs = new AndroidToJs(this, this);
        // Pages reach the bridge under JS_INTERFACE_NAME, and onDestroy removes it under the same
        // name.
        webView.addJavascriptInterface(androidToJs, JS_INTERFACE_NAME);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links to the app's own hosts stay in this WebView; other sites and other
                // schemes (tel:, mailto:, ...) go to the system.
                if ((url.startsWith("http://") || url.startsWith("https://")) && isTrustedHost(url)) {
                    // Returning false lets the WebView load the link itself.
                    return false;
                }
                try {
                    // An address no app can open makes startActivity throw. That is caught and
                    // logged, and true is still returned so the WebView does not load it.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar follows the page's progress and hides at 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page without a <title> reports its address; that is not shown.
                if (!StringUtils.isEmpty(title) && !title.startsWith("http")) {
                    titleManager.buildTitleBar(title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Without the full-screen extra, the request is declined at once by reporting the
                // view as hidden, so the video stays inline.
                if (!isFullScreenPlayVideo) {
                    callback.onCustomViewHidden();
                    return;
                }
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        // The page is loaded only after the clients and bridge above are in place, so the first
        // page already has them.
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Whether the link's host is the H5 host or the host of the page this screen was opened with.
     */
    private boolean isTrustedHost(String link) {
        String host = android.net.Uri.parse(link).getHost();
        // A link whose host cannot be parsed never matches.
        if (host == null) return false;
        // The host is compared, ignoring case, with URL_H5's host and, when a start url exists,
        // with that url's host. For example, a link on the start page's own host stays in the
        // WebView.
        return host.equalsIgnoreCase(android.net.Uri.parse(BuildConfig.URL_H5).getHost())
                || (url != null && host.equalsIgnoreCase(android.net.Uri.parse(url).getHost()));
    }

    /**
     * 全屏播放视频
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one full-screen view is allowed at a time; a second request is declined through its
        // own callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        fl_video.addView(view);
        fl_video.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        include_title_rl.setVisibility(View.GONE);
        // The title bar and page are hidden, and the screen turns landscape while the video fills
        // fl_video.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void hideCustomView() {
        // Nothing is in full screen, so a repeated hide does nothing.
        if (customView == null) {
            return;
        }
        fl_video.removeView(customView);
        fl_video.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        include_title_rl.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // customView is cleared before the callback runs, so a hide that follows finds nothing to
        // undo.
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video, then steps back through the page history unless
        // isDirectFinish is set, and only then closes the screen.
        if (customView != null) {
            hideCustomView();
        } else if (!isDirectFinish && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library needs this result to finish a share started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Back from the login the page asked for (AndroidToJs.toLogin): reload so the page reads
        // the new token.
        if (requestCode == AndroidToJs.REQUEST_REFRESH && SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
            webView.reload();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed after the activity and paused before it, the two in mirror order.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (androidToJs != null) {
            androidToJs.recyclerHandler();
        }
        if (webView != null) {
            // The bridge is removed and loading stopped before destroy. Both clients are cleared
            // so that no late page callback reaches this activity's views.
            webView.removeJavascriptInterface(JS_INTERFACE_NAME);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Events the page sends through AndroidToJs.callApp; each carries the page's share data.
     */
    @Override
    public void onWebViewEvent(WebViewEvent webViewEvent) {
        WebViewEvent.ShareParam shareParam = webViewEvent.getShareParam();
        // An event without share data is ignored.
        if (shareParam == null) return;
        // Sharing needs a login: a signed-out user is sent to log in, and nothing is shared.
        if (!SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
            goLogin();
            return;
        }
        // An empty share url or title falls back to the current page's address or title.
        String shareUrl = StringUtils.isEmpty(shareParam.getUrl()) ? webView.getUrl() : shareParam.getUrl();
        String title = StringUtils.isEmpty(shareParam.getTitle()) ? webView.getTitle() : shareParam.getTitle();
        ShareUtil.share(this,
                title,
                shareParam.getContent(),
                shareParam.getImgUrl(),
                R.mipmap.app_ic_launcher,
                shareUrl,
                false, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showToastMessage(ResourceUtils.getString(mContext, R.string.share_success));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // A failed share is reported as a missing app when the chosen platform's
                        // app is not installed, and otherwise as a plain failure.
                        if (!UMShareAPI.get(mContext).isInstall(WebViewActivity.this, share_media)) {
                            showToastMessage(ResourceUtils.getString(mContext, R.string.not_install));
                        } else {
                            showToastMessage(ResourceUtils.getString(mContext, R.string.share_fail));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showToastMessage(ResourceUtils.getString(mContext, R.string.share_cancel));
                    }
                });
    }
}
