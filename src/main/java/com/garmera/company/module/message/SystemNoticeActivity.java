/*
 * Shows a paged, pull-to-refresh list of messages whose kind comes from BUSINESS_TYPE, either
 * "BUSINESS_TYPE_NOTICE" or "BUSINESS_TYPE_ORDERPROGRESS", and that kind sets the title, the list
 * query and where a tapped row leads. onCreate builds the title bar and calls init. init connects
 * both presenters to this activity, starts the first load and sets up the adapter and listeners.
 * The presenters answer through onGetMessageList, onGetMessageDetailForChangeReaded and
 * onPostDelete, which update the adapter and the status layout. The page field is shared state:
 * refresh resets it, and it advances only after a non-empty page arrives.
 */
package com.garmera.company.module.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.SystemNoticeAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.MessageEntity;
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
 * 系统通知／订单进度通知列表
 */
@Route(path = "/notice/system")
public class SystemNoticeActivity<T> extends BaseActivity implements MessageListDataView, NewCommentDeleteView {
    /**
     * Filled from the "BUSINESS_TYPE" intent extra. Later code calls equals on it, so it is
     * expected to be non-null.
     */
    @Autowired
    public String BUSINESS_TYPE;//通知类型
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SystemNoticeAdapter systemNoticeAdapter;
    /**
     * Next page number to request. It starts at 1, goes back to 1 on pull-to-refresh and on the
     * retry after the last row is deleted, and rises by one after each non-empty result.
     */
    private int page = 1;
    /**
     * Rows requested per page; it is sent with every list request.
     */
    private int pageSize = 10;
    private MessageListDataPresenter messageListDataPresenter;
    private NewCommentDeletePresenter newCommentDeletePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        titleManager
                .showBackView()
                .buildTitleBarBgColor(R.color.white);
        // Only the two known type strings set a title text. Any other value leaves the bar with
        // just its back view and white background.
        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_NOTICE"))
            titleManager.buildTitleBar(R.string.systemnotice_title, R.color.color_262626);
        else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_ORDERPROGRESS"))
            titleManager.buildTitleBar(R.string.orderprogress_title, R.color.color_262626);
        init();
    }

    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack, the default handling pops one. With zero
        // or one entry the activity finishes directly, so a single remaining entry is never popped
        // on its own.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 and draws dark status icons over the
        // white bar. On older versions the title bar is pushed down by the status bar height
        // instead.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        // Both presenters need this activity as viewer before any request, because their results
        // come back through the on* callbacks below.
        messageListDataPresenter = new MessageListDataPresenter();
        messageListDataPresenter.setViewer(this);
        newCommentDeletePresenter = new NewCommentDeletePresenter();
        newCommentDeletePresenter.setViewer(this);
        // The loading state stays up until onGetMessageList switches to content, empty or error.
        statusRelativeLayout.showLoadingContent();
        getMessageList();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        systemNoticeAdapter = new SystemNoticeAdapter();
        recyclerView.setAdapter(systemNoticeAdapter);

        // A row tap first requests the message through getMessageDetailForChangeReaded so the row
        // gets marked read. It then opens one of two pages depending on BUSINESS_TYPE: the order
        // progress page with the item's customer product, source and type ids, or the notice
        // detail page by message id.
        systemNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            getMessageDetailForChangeReaded(systemNoticeAdapter.getItem(position).getId(), position);
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_ORDERPROGRESS")) {
                ARouter.getInstance().build("/order/progress").withString("CUSTOMER_PRODUCTID", systemNoticeAdapter.getItem(position).getCustomerProductId())
                        .withString("PRODUCTID", systemNoticeAdapter.getItem(position).getSourceId())
                        .withString("PRODUCT_TYPEID", systemNoticeAdapter.getItem(position).getTypeId())
                        .navigation();
            } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_NOTICE")) {
                ARouter.getInstance().build("/notice/detail").withString("id", systemNoticeAdapter.getItem(position).getId()).navigation();
            }
        });

        systemNoticeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // The content area behaves like a whole-row tap.
                case R.id.rl_content:
                    getMessageDetailForChangeReaded(systemNoticeAdapter.getItem(position).getId(), position);
                    if (BUSINESS_TYPE.equals("BUSINESS_TYPE_ORDERPROGRESS")) {
                        ARouter.getInstance().build("/order/progress").withString("CUSTOMER_PRODUCTID", systemNoticeAdapter.getItem(position).getCustomerProductId())
                                .withString("PRODUCTID", systemNoticeAdapter.getItem(position).getSourceId())
                                .withString("PRODUCT_TYPEID", systemNoticeAdapter.getItem(position).getTypeId())
                                .navigation();
                    } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_NOTICE")) {
                        ARouter.getInstance().build("/notice/detail").withString("id", systemNoticeAdapter.getItem(position).getId()).navigation();
                    }
                    break;
                // Marks the message read, then picks the target. With no type id or no source id
                // it falls back to the notice detail page; otherwise the type id string chooses a
                // detail route that receives the source id as "ID". A type id not listed below
                // navigates nowhere, though the read request has already been sent.
                case R.id.tv_toInfo:
                    getMessageDetailForChangeReaded(systemNoticeAdapter.getItem(position).getId(), position);
                    if (StringUtils.isEmpty(systemNoticeAdapter.getItem(position).getTypeId()) || StringUtils.isEmpty(systemNoticeAdapter.getItem(position).getSourceId())) {
                        ARouter.getInstance().build("/notice/detail").withString("id", systemNoticeAdapter.getItem(position).getId()).navigation();
                    } else {
                        // 按资讯类型跳转到对应详情页
                        switch (systemNoticeAdapter.getItem(position).getTypeId()) {
                            case "1":
                                ARouter.getInstance().build("/immigrant/detail").withString("ID", systemNoticeAdapter.getItem(position).getSourceId()).navigation();
                                break;
                            case "4":
                                ARouter.getInstance().build("/news/detail").withString("ID", systemNoticeAdapter.getItem(position).getSourceId()).navigation();
                                break;
                            case "3":
                                ARouter.getInstance().build("/study/detail").withString("ID", systemNoticeAdapter.getItem(position).getSourceId()).navigation();
                                break;
                            case "9":
                                ARouter.getInstance().build("/abroad/guide").withString("ID", systemNoticeAdapter.getItem(position).getSourceId()).navigation();
                                break;
                            case "2":
                                ARouter.getInstance().build("/house/detail").withString("ID", systemNoticeAdapter.getItem(position).getSourceId()).navigation();
                                break;
                            case "7":
                                ARouter.getInstance().build("/visa/detail").withString("ID", systemNoticeAdapter.getItem(position).getSourceId()).navigation();
                                break;
                            case "12":
                                ARouter.getInstance().build("/tour/detail").withString("ID", systemNoticeAdapter.getItem(position).getSourceId()).navigation();
                                break;
                            case "11":
                                ARouter.getInstance().build("/online/teach").withString("ID", systemNoticeAdapter.getItem(position).getSourceId()).navigation();
                                break;
                        }
                    }
                    break;
                // Deletion goes through the delete presenter, and the row is removed only when
                // onPostDelete reports success.
                case R.id.btnDelete:
                    postDelete(systemNoticeAdapter.getItem(position).getId(),position);
                    break;
            }
        });

        // Refresh restarts from page 1, so onGetMessageList replaces the adapter data instead of
        // appending to it.
        smartRefreshLayout.setOnRefreshListener((refreshLayout -> {
            page = 1;
            getMessageList();
        }));

        // Load more requests the current page value, which already points one past the last page
        // received.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMessageList();
        });
    }

    @Override
    public void getMessageList() {
        // Sends page, pageSize and BUSINESS_TYPE; the answer comes back through onGetMessageList.
        messageListDataPresenter.getMessageList(page, pageSize, BUSINESS_TYPE);
    }

    @Override
    public void onGetMessageList(PagingListEntity pagingListEntity) {
        // A null entity or null list shows the error state. A non-empty list replaces the data on
        // page 1 and is appended otherwise. Example: page 1 returns 10 rows with a next page, so
        // the data is set and page becomes 2. Page 2 then returns 4 rows and no next page, so they
        // are appended, the end footer is added, load more is disabled and page becomes 3. An
        // empty list on a later page changes nothing but the spinners.
        if (pagingListEntity != null) {
            List resultList = pagingListEntity.getList();
            if (resultList != null) {
                if (resultList.size() > 0) {
                    // Clears the end-of-list footer left by an earlier last page, so after a
                    // refresh it is neither left above the new rows nor added twice.
                    if (systemNoticeAdapter.getFooterLayoutCount() >= 1) {
                        systemNoticeAdapter.removeAllFooterView();
                    }
                    if (page == 1) {
                        systemNoticeAdapter.setNewData(resultList);
                    } else {
                        systemNoticeAdapter.addData(resultList);
                        smartRefreshLayout.finishLoadMore();
                    }

                    // Load more stays enabled only while the result reports another page;
                    // otherwise the footer marks the end of the list.
                    if (pagingListEntity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        systemNoticeAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    // Advanced only here, after a non-empty result, so a failed or empty request
                    // retries the same page number.
                    page++;
                } else if (page == 1) {
                    // On the first page, an empty list means there are no messages at all. The
                    // empty image is replaced, the text only for notices, and tapping the image
                    // reloads. page is still 1 here because it only advances on non-empty results.
                    statusRelativeLayout.showEmptyContent();
                    ImageView iv_empty = statusRelativeLayout.findViewById(R.id.iv_empty);
                    iv_empty.setImageResource(R.drawable.ic_exception_nomessage);
                    if (BUSINESS_TYPE.equals("BUSINESS_TYPE_NOTICE")) {
                        TextView tv_empty = statusRelativeLayout.findViewById(R.id.tv_empty);
                        tv_empty.setText(ResourceUtils.getString(mContext, R.string.empty_nomessage));
                    }
                    statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                        statusRelativeLayout.showLoadingContent();
                        getMessageList();
                    });
                }
            } else {
                statusRelativeLayout.showErrorContent();
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }
        // Runs on every outcome, including errors, so neither the pull-to-refresh nor the
        // load-more spinner stays open.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Sends the message id with its row position; the presenter hands the position back so the
     * matching row can be updated.
     */
    @Override
    public void getMessageDetailForChangeReaded(String id,int position) {
        messageListDataPresenter.getMessageDetailForChangeReaded(id,position);
    }

    @Override
    public void onGetMessageDetailForChangeReaded(MessageEntity messageEntity,int position) {
        // Only a non-null entity marks the row. The item at the position captured at tap time gets
        // isRead "1" and is redrawn with the entity as payload.
        if (messageEntity!=null){
            MessageEntity entity = systemNoticeAdapter.getItem(position);
            entity.setIsRead("1");
            systemNoticeAdapter.notifyItemChanged(position, entity);
        }
    }

    @Override
    public void postDelete(String id,int position) {
        newCommentDeletePresenter.postDelete(id,position);
    }

    @Override
    public void onPostDelete(String id,int position) {
        // A non-empty id is taken as success; otherwise nothing changes and no toast is shown.
        if (!StringUtils.isEmpty(id)) {
            // Removes the item from the adapter's backing list and notifies only that position, so
            // just that row leaves the view.
            systemNoticeAdapter.getData().remove(position);
            systemNoticeAdapter.notifyItemRemoved(position);
            // Deleting the last row shows the same empty state as an empty first page, but with
            // the text always set. Its retry resets page to 1, because page has already advanced
            // past the loaded pages.
            if (systemNoticeAdapter.getData().size() == 0) {
                statusRelativeLayout.showEmptyContent();
                ImageView iv_empty = statusRelativeLayout.findViewById(R.id.iv_empty);
                iv_empty.setImageResource(R.drawable.ic_exception_nomessage);
                TextView tv_empty = statusRelativeLayout.findViewById(R.id.tv_empty);
                tv_empty.setText(ResourceUtils.getString(mContext, R.string.empty_nomessage));
                statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                    statusRelativeLayout.showLoadingContent();
                    page = 1;
                    getMessageList();
                });
            }
            ToastUtil.showToast(R.string.toast_delete);
        }
    }

    @Override
    public int generateLayout() {
        // The layout must contain include_title_rl, statusRelativeLayout, smartRefreshLayout and
        // recyclerView, which the view binding looks up as required views.
        return R.layout.activity_system_notice;
    }
}
