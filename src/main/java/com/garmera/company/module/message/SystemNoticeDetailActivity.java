/*
 * Shows one notice, opened at "/notice/detail" with the message id in id. onCreate sets the title
 * and calls init, which connects the list presenter to this activity, shows the loading state and
 * requests the message. The presenter answers through onGetMessageDetailForChangeReaded, which
 * fills the title, time and content or shows the error state. The list methods of
 * MessageListDataView do nothing here.
 */
package com.garmera.company.module.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.MessageEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.module.message.iview.MessageListDataView;
import com.garmera.company.module.message.presenter.MessageListDataPresenter;
import com.garmera.company.utils.ResourceUtils;

/**
 * 系统通知详情
 */
@Route(path = "/notice/detail")
public class SystemNoticeDetailActivity extends BaseActivity implements MessageListDataView {
    @Autowired
    public String id;
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private MessageListDataPresenter messageListDataPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBarBgColor(R.color.white).buildTitleBar(R.string.systemnotice_title, R.color.color_262626);
        init();
    }

    @Override
    public void onBackPressed() {
        // With one fragment or none on the back stack the activity finishes; with more than one,
        // the default handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_system_notice_detail;
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the light status bar flag gives dark icons on the white bar. Earlier
        // versions offset the title bar by the status bar height instead.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        messageListDataPresenter = new MessageListDataPresenter();
        messageListDataPresenter.setViewer(this);
        statusRelativeLayout.showLoadingContent();
        // The same request the list uses to mark a message read also supplies the detail shown
        // here.
        getMessageDetailForChangeReaded(id,0);
    }

    @Override
    public void getMessageDetailForChangeReaded(String messageId,int position) {
        // Position is always sent as 0, whatever was passed in, because this screen has no rows.
        messageListDataPresenter.getMessageDetailForChangeReaded(messageId,0);
    }

    @Override
    public void onGetMessageDetailForChangeReaded(MessageEntity entity,int position) {
        // Position is ignored. Content is shown only after all three texts are set, and a null
        // entity leaves the text views unfilled behind the error state.
        if (entity != null) {
            tv_title.setText(entity.getTitle());
            tv_time.setText(entity.getCreateTime());
            tv_content.setText(entity.getContent());
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showErrorContent();
        }
    }

    @Override
    public void onGetMessageList(PagingListEntity pagingListEntity) {

    }

    @Override
    public void getMessageList() {

    }
}
