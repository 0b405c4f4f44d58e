/*
 * Runs the "me" tab: a greeting based on the time of day, the customer's avatar, name and counts,
 * and entries that open other screens through ARouter paths. Setup waits until the tab first
 * becomes visible, when the presenter is created. After that, each time the tab becomes visible it
 * either asks the presenter for customer info, when a token is stored, or resets the views to a
 * signed-out state. The presenter answers through onPostGetCustomerInfo, which writes login data
 * to SPUtils and fills the views. Click handling reads the stored SP_ISLOGIN flag, so most entries
 * send signed-out users to goLogin.
 */
package com.garmera.company.module.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.CustomerEntity;
import com.garmera.company.module.me.iview.CustomerInfoView;
import com.garmera.company.module.me.presenter.CustomerInfoPresenter;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ShareUtil;
import com.garmera.company.widget.CallDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Date;

public class TabMeFragment extends LazyFragment implements CustomerInfoView {

  @BindView(R.id.iv_user)
  RoundedImageView iv_user;
  @BindView(R.id.tv_good)
  TextView tv_good;
  @BindView(R.id.tv_userName)
  TextView tv_userName;
  @BindView(R.id.ll_articleNum)
  LinearLayout ll_articleNum;
  @BindView(R.id.tv_articleNum)
  TextView tv_articleNum;
  @BindView(R.id.ll_collectionNum)
  LinearLayout ll_collectionNum;
  @BindView(R.id.tv_collectionNum)
  TextView tv_collectionNum;
  @BindView(R.id.ll_commentNum)
  LinearLayout ll_commentNum;
  @BindView(R.id.tv_commentNum)
  TextView tv_commentNum;
  @BindView(R.id.rl_team)
  RelativeLayout rl_team;
  /**
   * The divider and the row below it are shown only for roleType "2" and hidden otherwise or when
   * signed out.
   */
  @BindView(R.id.view_tuiguangOrder)
  View view_tuiguangOrder;
  @BindView(R.id.rl_tuiguangOrder)
  RelativeLayout rl_tuiguangOrder;
  @BindView(R.id.rl_invite)
  RelativeLayout rl_invite;
  @BindView(R.id.rl_user)
  RelativeLayout rl_user;
  @BindView(R.id.tv_recommendPhone)
  TextView tv_recommendPhone;
  @BindView(R.id.rl_call)
  RelativeLayout rl_call;
  @BindView(R.id.iv_notice)
  ImageView iv_notice;
  @BindView(R.id.rl_notice)
  RelativeLayout rl_notice;
  @BindView(R.id.rl_setting)
  RelativeLayout rl_setting;

  /**
   * Null until the tab is first visible; onVisibleToUserChanged runs init before its first
   * postGetCustomerInfo call, and that order must hold.
   */
  private CustomerInfoPresenter customerInfoPresenter;
  /**
   * Starts empty and is emptied on sign-out; only a non-empty recommendPhone from the server
   * replaces it, and the rl_call entry passes it to CallDialog.
   */
  private String recommendPhone = "";
  /**
   * Kept between clicks so a dialog already on screen is neither rebuilt nor shown twice.
   */
  private CallDialog callDialog;

  /**
   * Arguments are set to an empty Bundle, so the fragment carries no arguments.
   */
  public static TabMeFragment newInstance() {
    Bundle args = new Bundle();
    TabMeFragment fragment = new TabMeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void initView(Bundle state) {
    setContentView(R.layout.fragment_tab_me);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * isFirst comes from LazyFragment; clearing it here makes init run once, on the first visible
   * callback, before the presenter is used below.
   */
  @Override public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeResumeLazy) {
    if (isVisibleToUser && isFirst) {
      isFirst = false;
      init();
    }
    if (isVisibleToUser) {
      // The stored token, not SP_ISLOGIN, decides between refreshing from the server and resetting
      // to the signed-out state.
      if (!StringUtils.isEmpty(SPUtils.getInstance().getString("SP_TOKEN"))){
        postGetCustomerInfo();
      }else {
        // Signed-out reset: default avatar, a "not logged in" name, zero counts, and hidden notice
        // dot, referrer phone and promotion-order row; recommendPhone is emptied so a later call
        // dialog gets no number.
        GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, iv_user, R.drawable.ic_userdefault);
        tv_userName.setText(
            "未登录");
        tv_articleNum.setText("0");
        tv_collectionNum.setText("0");
        tv_commentNum.setText("0");
        tv_recommendPhone.setText("");
        // INVISIBLE keeps the dot's space in the layout, while the promotion-order row below uses
        // GONE and gives its space up.
        iv_notice.setVisibility(View.INVISIBLE);
        tv_recommendPhone.setVisibility(View.INVISIBLE);
        view_tuiguangOrder.setVisibility(View.GONE);
        rl_tuiguangOrder.setVisibility(View.GONE);
        recommendPhone = "";
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  private void init() {
    customerInfoPresenter = new CustomerInfoPresenter();
    customerInfoPresenter.setViewer(this);
    // Sets the greeting once, at first visibility, so it does not update while the fragment stays
    // alive.
    getDate(tv_good);
  }

  /**
   * rl_myOrder has no bound field; the id in this list is enough to route its clicks here.
   */
  @OnClick({ R.id.ll_articleNum, R.id.ll_collectionNum, R.id.ll_commentNum, R.id.rl_call, R.id.rl_notice,
      R.id.rl_user, R.id.rl_invite, R.id.rl_team, R.id.rl_myOrder, R.id.rl_tuiguangOrder, R.id.rl_setting })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_user:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")){
          ARouter.getInstance().build("/me/editinfo").navigation();
        }else {
          goLogin();
        }
        break;
      case R.id.rl_team:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
          // SP_ISPARTNER is true only after a roleType "2" response; partners open the team
          // screen, and other signed-in users get the invite screen.
          if (SPUtils.getInstance().getBoolean("SP_ISPARTNER")){
            ARouter.getInstance().build("/me/team").navigation();
          }else {
            ARouter.getInstance().build("/me/invite").navigation();
          }
        } else {
          goLogin();
        }
        break;
      case R.id.rl_notice:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")){
          ARouter.getInstance().build("/message/message")
              .navigation();
        }else {
          goLogin();
        }
        break;
      case R.id.rl_tuiguangOrder:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")){
          // /me/article serves several lists, and the BUSINESS_TYPE extra picks one: promotion
          // orders here, and all orders, collections or articles in the cases below.
          ARouter.getInstance().build("/me/article").withString("BUSINESS_TYPE","BUSINESS_TYPE_TUIGUANGORDER").navigation();
        }else {
          goLogin();
        }
        break;
      case R.id.rl_call:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")){
          // A fresh dialog is built with the current number whenever none is on screen.
          if (callDialog == null || !callDialog.isShowing()) {
            callDialog = new CallDialog(mContext,recommendPhone);
          }
          // If a dialog is already showing, the click does nothing more.
          if (!callDialog.isShowing()) {
            callDialog.show();
          }
        }else {
          goLogin();
        }
        break;

      case R.id.rl_myOrder:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")){
          ARouter.getInstance().build("/me/article").withString("BUSINESS_TYPE", "BUSINESS_TYPE_MYALLORDER").navigation();
        }else {
          goLogin();
        }
        break;
      case R.id.ll_collectionNum:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
          ARouter.getInstance().build("/me/article").withString("BUSINESS_TYPE",
              "BUSINESS_TYPE_MYCOLLECTION").navigation();
        } else {
          goLogin();
        }
        break;
      // Settings is the one entry that opens without a login check.
      case R.id.rl_setting:
        ARouter.getInstance().build("/me/set").navigation();
        break;
      case R.id.ll_commentNum:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
          ARouter.getInstance().build("/message/newcomment").navigation();
        } else {
          goLogin();
        }
        break;
      case R.id.ll_articleNum:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
          ARouter.getInstance().build("/me/article").withString("BUSINESS_TYPE", "BUSINESS_TYPE_MYARTICLE").navigation();
        } else {
          goLogin();
        }
        break;
      case R.id.rl_invite:
        if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
          // Records an analytics event, then shares with isShowPanel false.
          MobclickAgent.onEvent(mContext, "wd_yqhy");
          share(false);
        } else {
          goLogin();
        }
        break;

    }
  }
  /**
   * Shares fixed title, text and image with an invitation link that ends in the stored SP_ID, so
   * the link is tied to the current user; each outcome is reported as a toast.
   */
  private void share(boolean isShowPanel) {
    ShareUtil.share(getActivity(),"我正在使用优途APP办理出国业务，尊享一站式轻松便捷服务","移民更安心贴心，私人专属留学方案，海外投资价值最大化！赶快下载注册吧！","https://app.company.example/manage/uploadFile/logo.png",R.mipmap.app_ic_launcher,"https://app.company.example/html/invitation.html?id="+SPUtils.getInstance().getString("SP_ID"),isShowPanel,new UMShareListener() {
      @Override public void onResult(SHARE_MEDIA share_media) {
        showToastMessage( ResourceUtils.getString(getContext(),
            R.string.share_success));
      }

      @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Checks whether the chosen app is installed, to choose between a not-installed message
        // and a general failure message.
        if (!UMShareAPI.get(mContext).isInstall(getActivity(), share_media)) {
          showToastMessage(ResourceUtils.getString(getContext(), R.string.not_install));
        } else {
          showToastMessage(ResourceUtils.getString(getContext(), R.string.share_fail));
        }
      }

      @Override public void onCancel(SHARE_MEDIA share_media) {
        showToastMessage( ResourceUtils.getString(getContext(), R.string.share_cancel));
      }

      // Nothing is shown when a share starts; only its end result produces a toast.
      @Override public void onStart(SHARE_MEDIA share_media) {
      }
    });
  }

  /**
   * The presenter replies later through onPostGetCustomerInfo.
   */
  @Override public void postGetCustomerInfo() {
    customerInfoPresenter.postGetCustomerInfo();
  }

  /**
   * A null entity leaves both the views and the stored values unchanged.
   */
  @Override public void onPostGetCustomerInfo(CustomerEntity customerEntity) {
    if (customerEntity!=null){
      // These stored values feed later code: SP_TOKEN gates refreshes, SP_ID goes into the share
      // link, and SP_ISLOGIN unlocks the click entries.
      SPUtils.getInstance().put("SP_TOKEN", customerEntity.token);
      SPUtils.getInstance().put("SP_ID", customerEntity.id);
      SPUtils.getInstance().put("SP_PHONE", customerEntity.phone);
      SPUtils.getInstance().put("SP_ISLOGIN", true);
      // roleType "1" clears the partner flag and hides the promotion-order row, "2" sets the flag
      // and shows the row, and any other value changes neither.
      if (customerEntity.roleType.equals("1")){
        SPUtils.getInstance().put("SP_ISPARTNER",false);
        view_tuiguangOrder.setVisibility(View.GONE);
        rl_tuiguangOrder.setVisibility(View.GONE);
      }else if (customerEntity.roleType.equals("2")){
        SPUtils.getInstance().put("SP_ISPARTNER",true);
        view_tuiguangOrder.setVisibility(View.VISIBLE);
        rl_tuiguangOrder.setVisibility(View.VISIBLE);
      }

      if (!StringUtils.isEmpty(customerEntity.headImg)){
        SPUtils.getInstance().put("SP_HEADIMG",customerEntity.headImg);
        // The URL is stored first and then read back from SPUtils to load the avatar, with the
        // default image as the error fallback.
        GlideUtil.loadUrlCustomError(mContext, SPUtils.getInstance().getString("SP_HEADIMG"), iv_user, R.drawable.ic_userdefault);
      }else {
        GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, iv_user, R.drawable.ic_userdefault);
      }
      if (!StringUtils.isEmpty(customerEntity.nickName)){
        SPUtils.getInstance().put("SP_NICKNAME",customerEntity.nickName);
        tv_userName.setText(SPUtils.getInstance().getString("SP_NICKNAME"));
      }else {
        tv_userName.setText("未登录");
      }
      // An empty count leaves whatever the view already shows, such as "0" after a reset or an
      // earlier server value.
      if (!StringUtils.isEmpty(customerEntity.storyNum)){
        tv_articleNum.setText(customerEntity.storyNum);
      }

      if (!StringUtils.isEmpty(customerEntity.collectNum)){
        tv_collectionNum.setText(customerEntity.collectNum);
      }

      if (!StringUtils.isEmpty(customerEntity.commentNum)){
        tv_commentNum.setText(customerEntity.commentNum);
      }
      // parseInt runs only on a non-empty flag, so "3" shows the notice dot while "0" or an empty
      // flag hides it.
      if (!StringUtils.isEmpty(customerEntity.unreadMessageFlag)&& Integer.parseInt(customerEntity.unreadMessageFlag)>0){
        iv_notice.setVisibility(View.VISIBLE);
      }else {
        iv_notice.setVisibility(View.INVISIBLE);
      }
      // An empty phone hides the label but leaves recommendPhone as it was, so the call dialog can
      // still use an earlier number.
      if (!StringUtils.isEmpty(customerEntity.recommendPhone)){
        tv_recommendPhone.setVisibility(View.VISIBLE);
        tv_recommendPhone.setText(customerEntity.recommendPhone);
        recommendPhone=customerEntity.recommendPhone;
      }else {
        tv_recommendPhone.setVisibility(View.INVISIBLE);
      }

    }
  }

  /**
   * Greets by the local hour: hour 12 fails the <11 test and passes <13, which gives the noon
   * greeting. Hours 0–10 give morning, 13–17 afternoon and 18–23 evening, so every hour gets a
   * greeting.
   */
  private void getDate(TextView tv_good) {
    Date myDate = new Date();
    if (myDate.getHours()<11){
      tv_good.setText("早上好");
    }else  if (myDate.getHours()<13){
      tv_good.setText("中午好");
    }else  if (myDate.getHours()<18){
      tv_good.setText("下午好");
    }else  if (myDate.getHours()<24){
      tv_good.setText("晚上好");
    }

  }
}
