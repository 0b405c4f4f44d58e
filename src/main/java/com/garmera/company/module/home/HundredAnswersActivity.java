/*
 * Shows a paged list of answers in a pull-to-refresh RecyclerView and opens the detail screen for
 * a tapped item. init wires up the presenter, adapter and listeners, then asks for page 1. Every
 * request goes through getHundredAnswersList with the shared page counter, and the result comes
 * back into onGetHundredAnswersList. That callback replaces or appends the adapter data, advances
 * page only after a non-empty result, and switches the status layout between loading, content,
 * empty and error. Refresh and the retry tap reset page to 1 before asking, while load-more reuses
 * the page left by the last success.
 */
package com.garmera.company.module.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.HundredAnswersAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.HundredAnswersDetailEntity;
import com.garmera.company.entity.HundredAnswersEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.module.home.iview.HundredAnswersDataView;
import com.garmera.company.module.home.presenter.HundredAnswersDataPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/hundredanswers/list")
public class HundredAnswersActivity extends BaseActivity implements HundredAnswersDataView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HundredAnswersDataPresenter hundredAnswersDataPresenter;
    private HundredAnswersAdapter hundredAnswersAdapter;
    /**
     * Next page to request, starting at 1. Refresh and retry reset it to 1, and
     * onGetHundredAnswersList advances it only when a page brings items.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar(R.string.hundredanswers_title, R.color.color_262626).buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_hundred_answers;
    }

    /**
     * With one or no back-stack entries the activity finishes directly instead of popping its last
     * fragment.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        //更新状态栏颜色
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        //上移view，与状态栏融合
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 only the light-status-bar flag is set. Below that, the title bar gets a
            // top margin equal to the status bar height instead.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        hundredAnswersDataPresenter = new HundredAnswersDataPresenter();
        // The presenter gets this view before any request is made.
        hundredAnswersDataPresenter.setViewer(this);

        hundredAnswersAdapter = new HundredAnswersAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(hundredAnswersAdapter);

        // The tapped item's id travels as the "ID" string extra, which the detail screen's
        // injector copies into its ID field.
        hundredAnswersAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/hundredanswers/detail").withString("ID", hundredAnswersAdapter.getItem(position).getId()).navigation()
        );

        //首次进入显示加载
        statusRelativeLayout.showLoadingContent();
        getHundredAnswersList();

        // Pull-to-refresh starts over from page 1, so onGetHundredAnswersList replaces the list
        // rather than appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getHundredAnswersList();
        });

        // Load-more keeps page as the last non-empty result left it, so an empty or failed answer
        // repeats the same page on the next attempt.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getHundredAnswersList();
        });

        //加载失败，点击重新加载
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
            // Retry resets to page 1 and shows the loading state again before asking.
            page = 1;
            statusRelativeLayout.showLoadingContent();
            getHundredAnswersList();
        });
    }

    @Override
    public void getHundredAnswersList() {
        hundredAnswersDataPresenter.getHundredAnswersList(page, pageSize);
    }

    @Override
    public void getHundredAnswersDetail() {

    }

    /**
     * Handles one page result. A null entity or null list shows the error state, and an empty list
     * shows the empty state only on page 1 and is otherwise ignored. Example: page 2 with 10 items
     * and hasNextPage false appends them, adds the end footer, disables load-more and leaves page
     * at 3.
     */
    @Override
    public void onGetHundredAnswersList(PagingListEntity<HundredAnswersEntity> entity) {
        if (entity != null) {
            List<HundredAnswersEntity> list = entity.getList();
            if (list != null) {
                if (list.size() > 0) {
                    // Any end footer from an earlier last page is removed first, so a refresh
                    // after reaching the end neither keeps it nor adds a second one.
                    if (hundredAnswersAdapter.getFooterLayoutCount() >= 1) {
                        hundredAnswersAdapter.removeAllFooterView();
                    }
                    if (page == 1) {
                        hundredAnswersAdapter.setNewData(list);
                    } else {
                        hundredAnswersAdapter.addData(list);
                        smartRefreshLayout.finishLoadMore();
                    }
                    if (entity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        hundredAnswersAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    // Advanced only here, after items were shown, so load-more asks for the page
                    // after the one just displayed.
                    page++;
                } else {
                    if (page == 1) {
                        //数据为空，展示空布局
                        statusRelativeLayout.showEmptyContent();
                        // page has not advanced in this branch, so it is still 1 and this retry
                        // repeats the first-page request.
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                            statusRelativeLayout.showLoadingContent();
                            getHundredAnswersList();
                        });
                    }
                }
            } else {
                statusRelativeLayout.showErrorContent();
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }
        // Always ends the refresh and load-more animations, whatever branch ran.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onGetHundredAnswersDetail(HundredAnswersDetailEntity entity) {

    }

}
