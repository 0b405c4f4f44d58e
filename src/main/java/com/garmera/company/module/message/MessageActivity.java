/*
 * Shows a message hub with three entries (order progress, comments, system notices), each with an
 * indicator icon that appears when its group has a positive count. init() styles the status bar,
 * makes this activity the viewer of a MessageGroupDataPresenter and shows the loading state. Every
 * onResume asks the presenter for the group counts, and the answer comes back through
 * onGetMessageCustomerGroup, which sets the three icons and swaps loading for content or error.
 * Taps navigate by ARouter path, and order and system entries share one notice screen told apart
 * by a BUSINESS_TYPE string extra.
 */
package com.garmera.company.module.message;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.MessageGroupEntity;
import com.garmera.company.module.message.iview.MessageGroupDataView;
import com.garmera.company.module.message.presenter.MessageGroupDataPresenter;
import com.garmera.company.utils.ResourceUtils;

/**
 * @Package: com.garmera.company.module.message;
 * @Description: 消息界面
 */
@Route(path = "/message/message")
public class MessageActivity extends BaseActivity implements MessageGroupDataView {
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.iv_orderState)
    ImageView iv_orderState;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.iv_commentState)
    ImageView iv_commentState;
    @BindView(R.id.rl_system)
    RelativeLayout rl_system;
    @BindView(R.id.iv_systemState)
    ImageView iv_systemState;

    /**
     * Created in init(), which onCreate calls, so it exists before onResume first uses it.
     */
    private MessageGroupDataPresenter messageGroupDataPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        titleManager.showBackView()
                .buildTitleBarBgColor(R.color.white)
                .buildTitleBar(R.string.message_title, R.color.color_262626);
        init();

    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry the default handling pops a fragment; with one or
        // none the activity finishes outright instead of popping the last entry and leaving an
        // empty screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the indicators are refetched after
        // returning from a message screen opened below.
        getMessageCustomerGroup();
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_message;
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the light-status-bar flag gives dark icons on the white bar; older versions
        // take a top margin of status-bar height on the title instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        messageGroupDataPresenter = new MessageGroupDataPresenter();
        messageGroupDataPresenter.setViewer(this);

        // Stays in the loading state until onGetMessageCustomerGroup switches it to content or
        // error.
        statusRelativeLayout.showLoadingContent();

    }

    @OnClick({R.id.rl_order, R.id.rl_comment, R.id.rl_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_order:
                // Both order and system entries open "/notice/system"; only the BUSINESS_TYPE
                // extra decides which message type that screen shows.
                ARouter.getInstance().build("/notice/system")
                        .withString("BUSINESS_TYPE", "BUSINESS_TYPE_ORDERPROGRESS")
                        .navigation();
                break;
            case R.id.rl_comment:
                ARouter.getInstance().build("/message/newcomment").navigation();
                break;
            case R.id.rl_system:
                ARouter.getInstance().build("/notice/system")
                        .withString("BUSINESS_TYPE", "BUSINESS_TYPE_NOTICE")
                        .navigation();
                break;
        }
    }

    //获取消息分组
    @Override
    public void getMessageCustomerGroup() {
        messageGroupDataPresenter.getMessageCustomerGroup();
    }

    @Override
    public void onGetMessageCustomerGroup(MessageGroupEntity messageGroupEntity) {
        // A null entity means no data, so the error state is shown. Otherwise each group's icon
        // shows only when its number string is non-empty and parses above zero: "3" gives VISIBLE,
        // while "0" or "" give INVISIBLE, which hides the icon but keeps its space in the layout.
        if (null != messageGroupEntity) {
            //系统消息
            if (!StringUtils.isEmpty(messageGroupEntity.getSystemMessage().getNumber()) && Integer.parseInt(messageGroupEntity.getSystemMessage().getNumber()) > 0) {
                iv_systemState.setVisibility(View.VISIBLE);
            } else {
                iv_systemState.setVisibility(View.INVISIBLE);
            }
            //评论
            if (!StringUtils.isEmpty(messageGroupEntity.getCommentMessage().getNumber()) && Integer.parseInt(messageGroupEntity.getCommentMessage().getNumber()) > 0) {
                iv_commentState.setVisibility(View.VISIBLE);
            } else {
                iv_commentState.setVisibility(View.INVISIBLE);
            }
            //订单进度
            if (!StringUtils.isEmpty(messageGroupEntity.getOrderMessage().getNumber()) && Integer.parseInt(messageGroupEntity.getOrderMessage().getNumber()) > 0) {
                iv_orderState.setVisibility(View.VISIBLE);
            } else {
                iv_orderState.setVisibility(View.INVISIBLE);
            }
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showErrorContent();
        }
    }

}
