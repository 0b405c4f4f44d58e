/*
 * Launch entry with no layout of its own. It routes to the main page using itself as context and
 * finishes at once, so pressing back from main does not return here.
 */
package com.garmera.company.module.splash;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.constant.Page;

/**
 * 启动页：打开主页后关闭自己
 */
@Route(path = Page.PAGE_GUIDE)
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().build(Page.PAGE_MAIN).navigation(this);
        finish();
    }
}
