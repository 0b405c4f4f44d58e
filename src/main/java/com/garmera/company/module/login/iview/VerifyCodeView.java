/*
 * Declares what a login screen must implement: request a verification code, post the login, and
 * receive each result.
 */
package com.garmera.company.module.login.iview;

import com.garmera.company.entity.CustomerEntity;
import com.garmera.company.mvp.IBaseView;

public interface VerifyCodeView extends IBaseView {

    void getVerifyCode(String phone);

    void onGetVerifyCode(String result);

    void postLogin();

    void onPostLogin(CustomerEntity customerEntity);

}
