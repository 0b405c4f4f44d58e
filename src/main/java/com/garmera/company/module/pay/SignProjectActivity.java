/*
 * Shows one project's summary for signing and collects the signer's amount, name, ID card number,
 * email and phone. init creates the two presenters, switches the status layout to loading and
 * requests project info with the two routed ids. onGetProjectInfo then fills the summary and shows
 * either the content or the error state. A click on tv_ok trims and validates the inputs into the
 * five cached fields, and postSignProject sends them only when every check passes.
 * onPostSignProject opens the progress screen with the returned id and removes this activity.
 */
package com.garmera.company.module.pay;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.ProjectInfoEntity;
import com.garmera.company.entity.SignProjectEntity;
import com.garmera.company.module.pay.iview.ProjectInfoView;
import com.garmera.company.module.pay.iview.SignProjectView;
import com.garmera.company.module.pay.presenter.ProjectInfoPresenter;
import com.garmera.company.module.pay.presenter.SignProjectPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;

/**
 * 订单签约界面
 */
@Route(path = "/order/sign")
public class SignProjectActivity extends BaseActivity implements ProjectInfoView, SignProjectView {

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;

    @BindView(R.id.tv_projectName)//项目名
    TextView tv_projectName;

    @BindView(R.id.tv_projectType)//项目类型
    TextView tv_projectType;

    @BindView(R.id.tv_infoOne)//共通字段一：留学是学校类型、置业是交房时间...
    TextView tv_infoOne;

    @BindView(R.id.tv_infoValueOne)//共通字段一的值...
    TextView tv_infoValueOne;

    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_cardNum)
    EditText et_cardNum;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Selects the branch in onGetProjectInfo and is sent with every request. A switch on a null
     * String throws NullPointerException, so the route must supply this value before project info
     * arrives.
     */
    @Autowired
    public String SIGNING_TYPEID;//项目类型ID(1移民、2置业、3留学、7签证、12微留学)

    @Autowired
    public String SIGNING_SOURCEID;//单条项目id

    /**
     * Trimmed form values captured on each tv_ok click. postSignProject sends these cached copies,
     * so it must run after onViewClicked has filled them.
     */
    private String name = "";
    private String cardNum = "";
    private String email = "";
    private String money = "";
    private String phone = "";

    /**
     * 项目基本信息
     */
    private ProjectInfoPresenter projectInfoPresenter;
    /**
     * 提交签约信息
     */
    private SignProjectPresenter signProjectPresenter;


    @Override
    public int generateLayout() {
        return R.layout.activity_sign_project;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView()
                .buildTitleBar(R.string.signproject_title, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack, the normal back handling pops one; with
        // one or none, the activity finishes instead of popping the last fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        //沉浸式设置
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the light status bar flag asks for dark status icons against the white bar.
        // On older versions the title bar gets a top margin equal to the status bar height
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        projectInfoPresenter = new ProjectInfoPresenter();
        projectInfoPresenter.setViewer(this);

        signProjectPresenter = new SignProjectPresenter();
        signProjectPresenter.setViewer(this);

        // Loading stays visible until onGetProjectInfo replaces it with the content or the error
        // state.
        statusRelativeLayout.showLoadingContent();
        getProjectInfo();
    }

    @Override
    public void getProjectInfo() {
        projectInfoPresenter.getProjectInfo(SIGNING_TYPEID, SIGNING_SOURCEID);
    }

    @Override
    public void onGetProjectInfo(ProjectInfoEntity result) {
        // A null result shows the error state; otherwise the summary is filled and the content is
        // shown. An empty title or info value leaves that view's existing text in place.
        if (result != null) {
            if (!StringUtils.isEmpty(result.getTitle())) {
                tv_projectName.setText("项目名称:" + result.getTitle());
            }
            // The type id picks the label and the source for the shared info row; for example, "2"
            // labels the row 交房时间 and fills it from getBargainTime(). An id outside 1, 2, 3, 7 and
            // 12 fills neither row yet still shows the content.
            switch (SIGNING_TYPEID) {
                case "1"://移民
                    tv_projectType.setText("项目类型:移民");
                    tv_infoOne.setText("签证类型");
                    if (!StringUtils.isEmpty(result.getIdentity())) {
                        tv_infoValueOne.setText(result.getIdentity());
                    }
                    break;
                case "2"://置业
                    tv_projectType.setText("项目类型:置业");
                    tv_infoOne.setText("交房时间");
                    if (!StringUtils.isEmpty(result.getBargainTime())) {
                        tv_infoValueOne.setText(result.getBargainTime());
                    }
                    break;
                case "3"://留学
                    tv_projectType.setText("项目类型:留学");
                    tv_infoOne.setText("学校类型");
                    if (!StringUtils.isEmpty(result.getSchoolType())) {
                        // School type codes 1 to 5 map to primary school through postgraduate; any
                        // other code leaves the value text unchanged.
                        switch (result.getSchoolType()) {
                            case "1"://小学
                                tv_infoValueOne.setText("小学");
                                break;
                            case "2"://初中
                                tv_infoValueOne.setText("初中");
                                break;
                            case "3"://高中
                                tv_infoValueOne.setText("高中");
                                break;
                            case "4"://大学
                                tv_infoValueOne.setText("大学");
                                break;
                            case "5"://研究生
                                tv_infoValueOne.setText("研究生");
                                break;
                        }
                    }
                    break;
                case "7"://签证
                    tv_projectType.setText("项目类型:签证");
                    tv_infoOne.setText("签证类型");
                    if (!StringUtils.isEmpty(result.getVisaTypeMsg())) {
                        tv_infoValueOne.setText(result.getVisaTypeMsg());
                    }
                    break;
                case "12"://微留学
                    tv_projectType.setText("项目类型:微留学");
                    tv_infoOne.setText("微留学时间");
                    if (!StringUtils.isEmpty(result.getTourPeriod())) {
                        tv_infoValueOne.setText(result.getTourPeriod());
                    }
                    break;
            }
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showErrorContent();
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Values are trimmed, so an entry of only spaces counts as empty in the checks
                // below.
                name = et_name.getText().toString().trim();
                cardNum = et_cardNum.getText().toString().trim();
                email = et_email.getText().toString().trim();
                money = et_money.getText().toString().trim();
                phone = et_phone.getText().toString().trim();

                // Checks run in a fixed order and stop at the first failure, which shows a single
                // toast. A value equal to a fixed placeholder string is treated like an empty one.
                // Money rejects only an empty value and exactly "0", so "00" or "0.00" passes.
                if (StringUtils.isEmpty(money) || money.equals("0")) {
                    ToastUtil.showToast(R.string.toast_input_money);
                } else if (StringUtils.isEmpty(name) || name.equals("2-5个字")) {
                    ToastUtil.showToast(R.string.toast_input_yourname);
                } else if (!CommonUtil.isLegalName(name)) {
                    ToastUtil.showToast(R.string.toast_input_realname);
                } else if (StringUtils.isEmpty(cardNum) || cardNum.equals("请务必输入正确的身份证号码")) {
                    ToastUtil.showToast(R.string.toast_input_idnum);
                } else if (!RegexUtils.isIDCard18(cardNum)) {
                    ToastUtil.showToast(R.string.toast_input_realidnum);
                } else if (StringUtils.isEmpty(email) || email.equals("请务必填写正确的电子邮件")) {
                    ToastUtil.showToast(R.string.toast_input_email);
                } else if (!RegexUtils.isEmail(email)) {
                    ToastUtil.showToast(R.string.toast_input_realemail);
                } else if (StringUtils.isEmpty(phone) || phone.equals("请务必输入正确的手机号码")) {
                    // Empty and malformed phone numbers share toast_input_realphone, while name,
                    // ID number and email each have separate messages for missing and for invalid
                    // input.
                    ToastUtil.showToast(R.string.toast_input_realphone);
                } else if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtil.showToast(R.string.toast_input_realphone);
                } else {
                    // Reached only when every check passes, so the cached fields hold checked
                    // values when the request is sent.
                    postSignProject();
                }
                break;
        }
    }

    @Override
    public void postSignProject() {
        // The argument order is type id, source id, name, phone, ID number, email, money, which
        // differs from the order in which the form reads them.
        signProjectPresenter.postSignProject(SIGNING_TYPEID, SIGNING_SOURCEID,
                name, phone, cardNum, email, money);
    }

    @Override
    public void onPostSignProject(SignProjectEntity result) {
        // A null result does nothing, leaving the user on the filled form. Otherwise the progress
        // screen opens with the returned record id as CUSTOMER_PRODUCTID plus the routed source
        // and type ids, and ActivityStackManager then removes this screen.
        if (result != null) {
            //跳转并关闭当前activity
            ARouter.getInstance()
                    .build("/order/progress")
                    .withString("CUSTOMER_PRODUCTID", result.getId())
                    .withString("PRODUCTID", SIGNING_SOURCEID)
                    .withString("PRODUCT_TYPEID", SIGNING_TYPEID)
                    .navigation();
            ActivityStackManager.getInstance().finishActivity(this);
        }
    }
}
