/*
 * Paged list of the user's team members. page holds the next page to ask for. A refresh or a retry
 * resets it to 1, so the response replaces the list, and each non-empty response appends rows and
 * moves page on by one. The hasNextPage flag turns load-more on or off and adds an end footer. An
 * empty first page shows the no-partner view. Errors end both refresh animations and only replace
 * the screen while nothing beyond page 1 has loaded.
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
import com.garmera.company.adapter.MyTeamAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.MyTeamEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.module.me.iview.MyTeamDataView;
import com.garmera.company.module.me.presenter.MyTeamDataPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的团队
 */
@Route(path = "/me/team")
public class MyTeamActivity extends BaseActivity implements MyTeamDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyTeamAdapter myTeamAdapter;

    private MyTeamDataPresenter myTeamDataPresenter;

    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;
    /**
     * Rows asked for per request; hasNextPage, not this size, decides whether more are loaded.
     */
    private int pageSize = 10;

    @Override
    public int generateLayout() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar("我的团队", R.color.color_262626).buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // Pops a fragment when more than one is stacked. With one fragment or none, the activity
        // closes.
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

        myTeamDataPresenter = new MyTeamDataPresenter();
        myTeamDataPresenter.setViewer(this);
        // The first request is sent before the adapter is created; the adapter is set up below in
        // the same init call.
        statusRelativeLayout.showLoadingContent();
        getMyTeamData();

        myTeamAdapter = new MyTeamAdapter();
        recyclerView.setAdapter(myTeamAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull to refresh starts over at page 1, so the reply replaces the rows instead of adding
        // to them.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getMyTeamData();
        });
        // Uses the current page, which was already advanced by the last successful load.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMyTeamData();
        });

        // Retry from the error view starts again from page 1 under a loading state.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
            page = 1;
            statusRelativeLayout.showLoadingContent();
            getMyTeamData();
        });
    }

    @Override
    public void getMyTeamData() {
        myTeamDataPresenter.getMyTeamData(page, pageSize);
    }

    @Override
    public void onGetMyTeamData(PagingListEntity<MyTeamEntity> myTeamEntityPagingListEntity) {
        // A null entity or null list counts as an error, while an empty list is handled below.
        if (myTeamEntityPagingListEntity != null && myTeamEntityPagingListEntity.getList() != null) {
            List<MyTeamEntity> list = myTeamEntityPagingListEntity.getList();
            if (list.size() > 0) {
                // Drops an old end footer, so that on refresh or append it does not stay in the
                // middle of the rows.
                if (myTeamAdapter.getFooterLayoutCount() >= 1) myTeamAdapter.removeAllFooterView();
                if (page == 1) {
                    myTeamAdapter.setNewData(list);
                } else {
                    myTeamAdapter.addData(list);
                }
                // Example: page 1 returns 10 rows with hasNextPage true, so page becomes 2 and
                // load-more stays on. Page 2 returns 3 rows with hasNextPage false, so the footer
                // is added, load-more is turned off, and page becomes 3.
                if (myTeamEntityPagingListEntity.isHasNextPage()) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    myTeamAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView));
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                statusRelativeLayout.showContent();
                // Advances only after a non-empty page, so an empty or failed load asks for the
                // same page again.
                page++;
            } else if (page == 1) {
                statusRelativeLayout.showEmptyContent();
                ((ImageView) statusRelativeLayout.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_exception_nopartner);
                ((TextView) statusRelativeLayout.findViewById(R.id.tv_empty)).setText(ResourceUtils.getString(mContext, R.string.empty_nopartner));

                // Replaces the retry listener from init. It does not reset page, but this branch
                // runs only when page is 1.
                statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
                    statusRelativeLayout.showLoadingContent();
                    getMyTeamData();
                });
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }
        // Both are finished because the response may answer either a refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Later pages keep the rows already shown; only a failed first page replaces the screen
        // with the error view.
        if (page == 1) {
            statusRelativeLayout.showErrorContent();
        }
    }
}
