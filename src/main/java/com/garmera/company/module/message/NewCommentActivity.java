/*
 * Lists new-comment messages in pages of ten with pull-to-refresh and load-more, opens the
 * commented item on a row tap, and deletes a message from its delete icon.
 * MessageListDataPresenter and NewCommentDeletePresenter each take this activity as viewer and
 * answer through onGetMessageList and onPostDelete. The page field is the state shared between the
 * request and response sides: refresh resets it to 1, and each non-empty response advances it, so
 * the response handler can tell whether to replace or append rows. A deletion passes the row
 * position through the presenter and back, so the callback removes the row at that same position.
 */
package com.garmera.company.module.message;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.NewCommentAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.MessageEntity;
import com.garmera.company.entity.NewCommentEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.module.message.iview.MessageListDataView;
import com.garmera.company.module.message.iview.NewCommentDeleteView;
import com.garmera.company.module.message.presenter.MessageListDataPresenter;
import com.garmera.company.module.message.presenter.NewCommentDeletePresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @Package: com.garmera.company.module.message;
 * @Description: 最新评论界面
 */
@Route(path = "/message/newcomment")
public class NewCommentActivity<T> extends BaseActivity implements MessageListDataView, NewCommentDeleteView {
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MessageListDataPresenter messageListDataPresenter;
    private NewCommentDeletePresenter newCommentDeletePresenter;
    private NewCommentAdapter newCommentAdapter;
    /**
     * Always holds the number of the next page to request, starting at 1; pageSize stays fixed at
     * 10.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView()
                .buildTitleBarBgColor(R.color.white)
                .buildTitleBar(R.string.newcomment_title, R.color.color_262626);
        init();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_new_comment;
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        messageListDataPresenter = new MessageListDataPresenter();
        messageListDataPresenter.setViewer(this);
        newCommentDeletePresenter = new NewCommentDeletePresenter();
        newCommentDeletePresenter.setViewer(this);

        // The loading state set here lasts until the first list response calls showContent,
        // showEmptyContent or showErrorContent.
        statusRelativeLayout.showLoadingContent();
        //获取最新评论列表
        getMessageList();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置适配器
        newCommentAdapter = new NewCommentAdapter();
        recyclerView.setAdapter(newCommentAdapter);
        // Opens a detail screen chosen by the item's typeId string, passing its sourceId as "ID":
        // "4" opens news, "5" a story, "9" the abroad guide, and any other type ignores the tap.
        newCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewCommentEntity newCommentEntity = newCommentAdapter.getItem(position);
            if (newCommentEntity.getTypeId().equals("4")){//资讯
                ARouter.getInstance().build("/news/detail")
                        .withString("ID", newCommentEntity.getSourceId())
                        .navigation();
            } else if(newCommentEntity.getTypeId().equals("5")){//故事
                ARouter.getInstance().build("/story/detail")
                        .withString("ID", newCommentEntity.getSourceId())
                        .navigation();
            } else if(newCommentEntity.getTypeId().equals("9")){//国家
                ARouter.getInstance().build("/abroad/guide")
                        .withString("ID", newCommentEntity.getSourceId())
                        .navigation();
            }
        });
        // The adapter position is sent along with the message id so the delete callback can remove
        // the same row.
        newCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete://删除消息
                    NewCommentEntity newCommentEntity = newCommentAdapter.getItem(position);
                    postDelete(newCommentEntity.getId(), position);
                    break;
            }
        });

        // Resetting page to 1 makes the response replace the list instead of appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getMessageList();
        });

        // page is not changed here because it already points at the next page after the last
        // success.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMessageList();
        });
    }

    @Override
    public void getMessageList() {
        messageListDataPresenter.getMessageList(page, pageSize, "BUSINESS_TYPE_NEWCOMMENT");
    }

    @Override
    public void onGetMessageList(PagingListEntity pagingListEntity) {
        if (null != pagingListEntity) {
            List<NewCommentEntity> list = pagingListEntity.getList();
            if (null != list) {
                if (list.size() > 0) {
                    if (newCommentAdapter.getFooterLayoutCount() >= 1) {
                        newCommentAdapter.removeAllFooterView();
                    }
                    if (page == 1) {
                        newCommentAdapter.setNewData(list);
                    } else {
                        newCommentAdapter.addData(list);
                        smartRefreshLayout.finishLoadMore();
                    }
                    //是否还有下一页
                    if (pagingListEntity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        newCommentAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    page++;
                } else {
                    // An empty first page shows the no-comment empty state, whose icon retries the
                    // request; an empty later page leaves the list as it is and only ends the
                    // load-more.
                    if (page == 1) {
                        statusRelativeLayout.showEmptyContent();
                        ((ImageView) statusRelativeLayout.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_exception_nocomment);
                        ((TextView) statusRelativeLayout.findViewById(R.id.tv_empty)).setText(ResourceUtils.getString(mContext, R.string.empty_nocomment));
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
                            statusRelativeLayout.showLoadingContent();
                            getMessageList();
                        });
                    }
                }
            } else {
                statusRelativeLayout.showErrorContent();
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }
        // Both spinners are stopped on every response, whichever gesture started the request, and
        // on the empty and error paths too.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    //删除消息
    @Override
    public void postDelete(String messageId, int position) {
        newCommentDeletePresenter.postDelete(messageId, position);
    }

    /**
     * A non-empty messageId counts as success. The row is removed from the adapter's backing list
     * at the position captured at tap time, which assumes no row before it has changed since then.
     */
    @Override
    public void onPostDelete(String messageId, int position) {
        if (!StringUtils.isEmpty(messageId)) {
            //删除成功
            newCommentAdapter.getData().remove(position);
            newCommentAdapter.notifyItemRemoved(position);
            // Once the last row is deleted the empty state appears. Its retry resets page to 1,
            // because page had already moved past the first page when the list loaded.
            if (newCommentAdapter.getData().size() == 0) {
                statusRelativeLayout.showEmptyContent();
                ((ImageView) statusRelativeLayout.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_exception_nocomment);
                ((TextView) statusRelativeLayout.findViewById(R.id.tv_empty)).setText(ResourceUtils.getString(mContext, R.string.empty_nocomment));
                statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
                    statusRelativeLayout.showLoadingContent();
                    page = 1;
                    getMessageList();
                });
            }
            ToastUtil.showToast(R.string.toast_delete);
        }
    }

    @Override
    public void getMessageDetailForChangeReaded(String messageId, int position) {

    }

    @Override
    public void onGetMessageDetailForChangeReaded(MessageEntity messageEntity, int position) {

    }
}
