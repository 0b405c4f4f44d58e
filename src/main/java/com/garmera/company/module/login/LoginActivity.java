/*
 * Runs login by phone number and SMS verification code, reached through the route path on the
 * class. Get-code is enabled only when the phone field holds 11 characters. Tapping it checks the
 * number's format and asks VerifyCodePresenter for a code. On success, onGetVerifyCode starts a
 * 60-second countdown that keeps the button disabled. postLogin sends the phone, the stored push
 * token, the code, the channel and the IMEI when permission allows. onPostLogin saves the session
 * fields to SPUtils and closes the screen.
 */
package com.garmera.company.module.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CustomerEntity;
import com.garmera.company.listener.IEditTextChangeListener;
import com.garmera.company.module.login.iview.VerifyCodeView;
import com.garmera.company.module.login.presenter.VerifyCodePresenter;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.utils.WorksSizeCheckUtil;
import com.garmera.company.view.ClearEditText;
import com.umeng.analytics.AnalyticsConfig;

@Route(path = "/me/login")
public class LoginActivity extends BaseActivity implements VerifyCodeView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.cet_phone)
    ClearEditText cet_phone;
    @BindView(R.id.cet_code)
    ClearEditText cet_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.tv_privacyClause)
    TextView tv_privacyClause;//隐私条例
    @BindView(R.id.tv_termsOfService)
    TextView tv_termsOfService;//服务条款

    /**
     * The presenter calls back through the VerifyCodeView methods on this activity, such as
     * onGetVerifyCode and onPostLogin.
     */
    private VerifyCodePresenter verifyCodePresenter;
    private String phone;
    private String verifyCode;

    /**
     * Shared by count, onPostLogin and onDestroy, so a countdown that is still running can be
     * cancelled from any of them.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView(R.drawable.ic_back_white)
                .buildTitleBarBgColor(R.color.transparent);
        init();
    }

    @Override
    public void onBackPressed() {
        // With one entry or none on the back stack, the activity finishes instead of popping that
        // entry.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {//>1大于fragment基类fragment数量时
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        // 状态栏增加顶部高度
        BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);

        verifyCodePresenter = new VerifyCodePresenter();
        // The viewer is set before any request is made, so the presenter's callbacks reach this
        // activity.
        verifyCodePresenter.setViewer(this);

        cet_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 11 enables the button; any other length, including
                // longer pasted text, disables it. The number's format is checked again on click.
                if (s.length() == 11) {
                    tv_getCode.setEnabled(true);
                } else {
                    tv_getCode.setEnabled(false);
                }
            }
        });

        // WorksSizeCheckUtil watches both fields and reports validity through the static listener
        // set next, which enables or disables tv_login.
        new WorksSizeCheckUtil.textChangeListener(tv_login)
                .addAllEditText(cet_phone, cet_code);

        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isValid) {
                if (isValid) {
                    tv_login.setEnabled(true);
                } else {
                    tv_login.setEnabled(false);
                }
            }
        });

    }

    @OnClick({R.id.tv_login, R.id.tv_getCode, R.id.tv_privacyClause, R.id.tv_termsOfService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacyClause:
                WebViewActivity.toProtocol("8");
                break;
            case R.id.tv_termsOfService:
                WebViewActivity.toProtocol("7");
                break;
            case R.id.tv_getCode:
                // Clears any old code so it is not sent along with the newly requested one.
                cet_code.setText("");
                phone = cet_phone.getText().toString().trim();
                // An invalid number only shows a toast, and no code is requested.
                if (RegexUtils.isMobileSimple(phone)) {
                    getVerifyCode(phone);
                } else {
                    ToastUtil.showToast(R.string.toast_input_realphone);
                }
                break;
            case R.id.tv_login:
                postLogin();
                break;
        }
    }

    @Override
    public void getVerifyCode(String phone) {
        verifyCodePresenter.getVerifyCode(phone);
    }

    @Override
    public void onGetVerifyCode(String phone) {
        // Called after the presenter's request succeeds; the button stays disabled until the
        // countdown's onFinish enables it again.
        tv_getCode.setEnabled(false);
        count();
    }

    @Override
    public void postLogin() {
        phone = cet_phone.getText().toString().trim();
        verifyCode = cet_code.getText().toString().trim();

        if (RegexUtils.isMobileSimple(phone)) {
            // The distribution channel comes from the Umeng analytics configuration and is sent
            // along with the login.
            String channel = AnalyticsConfig.getChannel(mContext);

            // Without READ_PHONE_STATE, login still goes ahead with an empty IMEI. The return
            // skips PhoneUtils.getIMEI, which needs that permission.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Arguments in order: the phone, the push token saved under YOUMENG_TOKEN, the
                // code, the channel and the IMEI.
                verifyCodePresenter.postLogin(
                        phone,
                        SPUtils.getInstance().getString("YOUMENG_TOKEN"),
                        verifyCode,
                        channel,
                        ""
                );
                return;
            }
            String imei = PhoneUtils.getIMEI();
            verifyCodePresenter.postLogin(
                    phone,
                    SPUtils.getInstance().getString("YOUMENG_TOKEN"),
                    verifyCode,
                    channel,
                    imei
            );
        } else {
            ToastUtil.showToast(R.string.toast_input_realphone);
        }
    }

    @Override
    public void onPostLogin(CustomerEntity customerEntity) {
        // A null result saves nothing and leaves the screen open.
        if (customerEntity != null) {
            SPUtils.getInstance().put("SP_TOKEN", customerEntity.token);
            SPUtils.getInstance().put("SP_ID", customerEntity.id);
            SPUtils.getInstance().put("SP_PHONE", customerEntity.phone);

            // roleType "1" stores false for SP_ISPARTNER and "2" stores true; any other value
            // leaves the stored flag as it was.
            if (customerEntity.roleType.equals("1")) {
                SPUtils.getInstance().put("SP_ISPARTNER", false);
            } else if (customerEntity.roleType.equals("2")) {
                SPUtils.getInstance().put("SP_ISPARTNER", true);
            }

            // The nickname and head image are written only when present, so earlier stored values
            // stay in place otherwise.
            if ((customerEntity.nickName != null)) {
                SPUtils.getInstance().put("SP_NICKNAME", customerEntity.nickName);
            }

            if (!StringUtils.isEmpty(customerEntity.headImg)) {
                SPUtils.getInstance().put("SP_HEADIMG", customerEntity.headImg);
            }

            SPUtils.getInstance().put("SP_ISLOGIN", true);
            // The countdown is stopped before the activity finishes so its ticks stop updating
            // tv_getCode.
            if (timer != null) {
                timer.cancel();
            }

            ActivityStackManager.getInstance().finishActivity(this);
        }
    }

    private void count() {
        // Counts down 60000 ms in 1000 ms ticks. onTick gets the milliseconds left, so 59000 is
        // shown as 59000 / 1000, which is "59s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long sec) {
                tv_getCode.setText(sec / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // At the end the button is enabled again and its label goes back to the prompt
                // text.
                timer.cancel();
                tv_getCode.setEnabled(true);
                tv_getCode.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from writing to the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_login;
    }
}
