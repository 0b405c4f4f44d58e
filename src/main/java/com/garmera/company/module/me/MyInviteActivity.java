/*
 * Shows a paged list of MyInviteEntity items. init makes this activity the presenter's viewer,
 * shows a loading state and requests page 1; pull-to-refresh and load-more also go through
 * getMyInviteData with the current page. Results come back through onGetMyInviteData. It replaces
 * or appends the adapter's data, switches the status layout between content, empty and error
 * views, and advances page. The page field is the shared state: refresh and the retry icon reset
 * it to 1, and only a non-empty result increments it.
 */
package com.garmera.company.module.me;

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
import com.blankj.utilcode.util.BarUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.MyInviteAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.MyInviteEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.module.me.iview.MyInviteDataView;
import com.garmera.company.module.me.presenter.MyInviteDataPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 邀请列表
 */
@Route(path = "/me/invite")
public class MyInviteActivity extends BaseActivity implements MyInviteDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyInviteAdapter myInviteAdapter;

    private MyInviteDataPresenter myInviteDataPresenter;

    /**
     * page is the next page to request, starting at 1; pageSize is the number of items asked for
     * in each request.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int generateLayout() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar(R.string.myinvite_title, R.color.color_262626).buildTitleBarBgColor(R.color.white);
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

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        myInviteDataPresenter = new MyInviteDataPresenter();
        myInviteDataPresenter.setViewer(this);
        statusRelativeLayout.showLoadingContent();
        getMyInviteData();

        myInviteAdapter = new MyInviteAdapter();
        recyclerView.setAdapter(myInviteAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Refresh starts again from page 1. Load-more keeps the current page, which already points
        // one past the last page loaded.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getMyInviteData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMyInviteData();
        });

        // Tapping the empty-state image retries from page 1 with the loading view shown.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
            page = 1;
            statusRelativeLayout.showLoadingContent();
            getMyInviteData();
        });
    }

    @Override
    public void getMyInviteData() {
        myInviteDataPresenter.getMyInviteData(page, pageSize);
    }

    @Override
    public void onGetMyInviteData(PagingListEntity<MyInviteEntity> myInviteEntityPagingListEntity) {
        if (myInviteEntityPagingListEntity != null && myInviteEntityPagingListEntity.getList() != null) {
            List<MyInviteEntity> list = myInviteEntityPagingListEntity.getList();
            if (list.size() > 0) {
                // A footer left from an earlier "no more data" state is removed before the new
                // rows are shown.
                if (myInviteAdapter.getFooterLayoutCount() >= 1) myInviteAdapter.removeAllFooterView();
                // Page 1 replaces the list and later pages append to it. For example, after two
                // full pages of 10, page is 3 and the next result is added after the 20 existing
                // rows.
                if (page == 1) {
                    myInviteAdapter.setNewData(list);
                } else {
                    myInviteAdapter.addData(list);
                    smartRefreshLayout.finishLoadMore();
                }
                // When the response reports no next page, a footer is added and load-more is
                // switched off until a later result reports another page.
                if (myInviteEntityPagingListEntity.isHasNextPage()) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    myInviteAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView));
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                statusRelativeLayout.showContent();
                // Incremented only after a non-empty page, so an empty or failed load asks for the
                // same page next time.
                page++;
            } else if (page == 1) {
                statusRelativeLayout.showEmptyContent();
                ((ImageView) statusRelativeLayout.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_exception_nopartner);
                ((TextView) statusRelativeLayout.findViewById(R.id.tv_empty)).setText(ResourceUtils.getString(mContext, R.string.empty_nopartner));

                statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
                    statusRelativeLayout.showLoadingContent();
                    getMyInviteData();
                });
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        } else if (page == 1) {
            // A null response or a null list on the first page shows the error view.
            statusRelativeLayout.showErrorContent();
        }
        // Called on every path so neither the refresh nor the load-more spinner stays open.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
