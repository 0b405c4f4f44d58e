/*
 * Robolectric tests for the login screen opened at "/me/login": asking for a verification code,
 * the phone number check, logging in and what that stores in SPUtils, a wrong code, and the
 * privacy and terms links. The test server's codeFor(phone) exposes the code it issued, so a test
 * can type it back or pick one that cannot match. Each test opens one LoginActivity, kept in
 * login, and reaches its views through text() and click().
 */
package com.garmera.company.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.garmera.company.constant.Constants;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs of module/login: code, log in or register, privacy and terms. */
public class LoginTest extends AppTestCase {

    private LoginActivity login;

    private void open(String phone) {
        login = route("/me/login");
        text(R.id.cet_phone).setText(phone);
    }

    private TextView text(int id) {
        return (TextView) login.findViewById(id);
    }

    /** Clicks and lets the main looper run (ButterKnife drops a second click before that). */
    private void click(int id) {
        login.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private void askCode(String phone) {
        click(R.id.tv_getCode);
        assertTrue(waitFor(() -> server.codeFor(phone) != null));
        // Not asserted here; callers check the disabled state themselves.
        waitFor(() -> !text(R.id.tv_getCode).isEnabled());
    }

    @Test
    public void requestCodeMakesOneAndCountsDown() {
        open("13900000301");
        assertTrue(text(R.id.tv_getCode).isEnabled());
        askCode("13900000301");
        assertFalse(text(R.id.tv_getCode).isEnabled());
        // While counting down, the button is disabled and its label ends in "s".
        assertTrue(text(R.id.tv_getCode).getText().toString().endsWith("s"));
        assertEquals(6, server.codeFor("13900000301").length());
    }

    @Test
    public void phoneMustHaveElevenDigitsAndLookLikeAMobile() {
        open("1390000030");
        // Ten digits keep the button disabled.
        assertFalse(text(R.id.tv_getCode).isEnabled());
        text(R.id.cet_phone).setText("23900000302");
        // Any eleven digits enable the button. The mobile format is checked only on the click,
        // which shows a toast and issues no code.
        assertTrue(text(R.id.tv_getCode).isEnabled());
        click(R.id.tv_getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.codeFor("23900000302"));
    }

    @Test
    public void loginRegistersOrLogsInAndStoresTheUser() {
        open("13900000303");
        askCode("13900000303");
        text(R.id.cet_code).setText(server.codeFor("13900000303"));
        click(R.id.tv_login);
        assertTrue(waitFor(() -> SPUtils.getInstance().getBoolean("SP_ISLOGIN")));
        SPUtils sp = SPUtils.getInstance();
        assertEquals("13900000303", sp.getString("SP_PHONE"));
        // A new user's nickname is built from the last four digits of the phone: 13900000303 gives
        // 用户0303.
        assertEquals("用户0303", sp.getString("SP_NICKNAME"));
        assertFalse(sp.getString("SP_TOKEN").isEmpty() || sp.getString("SP_ID").isEmpty());
        assertFalse(sp.getBoolean("SP_ISPARTNER"));
        assertTrue(login.isFinishing());
        // After clearing the stored login, the partner number logs in and brings back its existing
        // profile, including id 9002, the partner flag and the avatar path.
        CommonUtil.clearUserLoginData();
        login("13800000002");
        assertEquals("9002", sp.getString("SP_ID"));
        assertTrue(sp.getBoolean("SP_ISPARTNER"));
        assertEquals("李老师", sp.getString("SP_NICKNAME"));
        assertEquals("img/head/2.png", sp.getString("SP_HEADIMG"));
    }

    @Test
    public void wrongCodeShowsTheServersErrorAndStaysLoggedOut() {
        open("13900000304");
        askCode("13900000304");
        String code = server.codeFor("13900000304");
        // Chooses a code that surely differs from the one issued, even if that was 000000.
        text(R.id.cet_code).setText(code.equals("000000") ? "111111" : "000000");
        click(R.id.tv_login);
        assertTrue(waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(SPUtils.getInstance().getBoolean("SP_ISLOGIN"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        open("");
        click(R.id.tv_privacyClause);
        Intent privacy = nextStarted();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Privacy is agreement id 8 and terms id 7; only the terms intent is checked for
        // H5_DIRECT_FINISH set to true.
        assertTrue(privacy.getStringExtra(Constants.H5_URL).endsWith("agreement.html?id=8"));
        click(R.id.tv_termsOfService);
        Intent terms = nextStarted();
        assertTrue(terms.getStringExtra(Constants.H5_URL).endsWith("agreement.html?id=7"));
        assertTrue(terms.getBooleanExtra(Constants.H5_DIRECT_FINISH, false));
        WebViewActivity page = launch(terms);
        assertNotEquals(null, page.findViewById(R.id.webView));
    }
}
