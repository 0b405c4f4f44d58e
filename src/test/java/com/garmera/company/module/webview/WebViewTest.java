/*
 * Tests WebViewActivity through its static route helpers and the AndroidToJs object that the page
 * registers under "android". open() calls the route, launches the Intent it started, uses
 * Robolectric's shadow WebView to check that the exact URL was loaded, and returns the bridge.
 * With no login, each bridge call falls back to LoginActivity or to a default dial number. After
 * login(), the same calls reach the stored token, SignProjectActivity, the dialer and the share
 * flow.
 */
package com.garmera.company.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.module.login.LoginActivity;
import com.garmera.company.module.pay.SignProjectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The web page screen: its route, its URL and the AndroidToJs bridge. */
public class WebViewTest extends AppTestCase {

    /**
     * Set by every open(); bridge calls that start an activity for a result are recorded on this
     * Activity's shadow.
     */
    private WebViewActivity page;

    private AndroidToJs open(String url) {
        WebViewActivity.toUrl(url);
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        page = launch(intent);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Gives null when nothing was registered under "android", which the route test asserts
        // against.
        return (AndroidToJs) shadowOf(web).getJavascriptInterface("android");
    }

    @Test
    public void webView_routeOpensAndLoadsItsUrl() {
        AndroidToJs bridge = open(server.url() + "/html/activity.html?id=5");
        assertNotNull(bridge);
        // toBannerDetail takes a relative path; the assertions only show that the result is an
        // https URL ending in that path.
        WebViewActivity.toBannerDetail("html/activity.html?id=6");
        Intent banner = nextStarted();
        assertTrue(banner.getStringExtra("H5_URL").endsWith("/html/activity.html?id=6"));
        assertTrue(banner.getStringExtra("H5_URL").startsWith("https://"));
    }

    @Test
    public void bridgeLoggedOut() {
        AndroidToJs bridge = open(server.url() + "/html/news.html?id=1");
        // With no login the token is an empty string.
        assertEquals("", bridge.getToken(""));
        bridge.toLogin();
        // toLogin starts LoginActivity for a result, so it is read with
        // getNextStartedActivityForResult and carries REQUEST_REFRESH.
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(AndroidToJs.REQUEST_REFRESH, login.requestCode);
        bridge.toSigning("1", "101");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // An empty number falls back to dialing 4000000000.
        bridge.getPhoneCall("");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        bridge.callApp("{\"type\":\"share\",\"title\":\"活动\"}");
        // The share request starts its Activity later, so the test waits once before reading it.
        waitFor(() -> true);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bridgeLoggedIn() {
        login("13900000310");
        AndroidToJs bridge = open(server.url() + "/html/immigrant.html?id=101");
        // getToken returns the stored SP_TOKEN and shows its argument as a toast, as the next
        // assertions check.
        assertEquals(SPUtils.getInstance().getString("SP_TOKEN"), bridge.getToken("hi"));
        assertFalse(bridge.getToken("hi").isEmpty());
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        bridge.toSigning("1", "101");
        Intent sign = nextStarted();
        assertEquals(SignProjectActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("101", sign.getStringExtra("SIGNING_SOURCEID"));
        assertEquals("1", sign.getStringExtra("SIGNING_TYPEID"));
        bridge.getPhoneCall("13800000002");
        assertEquals("tel:13800000002", nextStarted().getDataString());
        bridge.callApp("{\"type\":\"share\",\"title\":\"活动\",\"url\":\"https://x.example/a.html\"}");
        // A share that includes a url ends in the 分享成功 toast, which arrives later and so is
        // polled.
        assertTrue(waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
