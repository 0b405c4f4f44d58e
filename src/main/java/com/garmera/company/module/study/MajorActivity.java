/*
 * Lists the majors of one school page by page, filtered by a major name. On create it sets the
 * title (专业 when TITLE is empty) and starts both the condition list request and the page 1 request
 * through MajorPresenter. Results fill a MajorAdapter inside a pull-to-refresh layout. page holds
 * the next page to ask for: a refresh, a retry from the empty view or a new filter resets it to 1,
 * and onGetMajorList advances it. majorName is the current filter and goes with every list
 * request.
 */
package com.garmera.company.module.study;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.MajorAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.MajorEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.listener.MajorConditionDismissListener;
import com.garmera.company.listener.MajorConditionSelectedListener;
import com.garmera.company.module.study.iview.MajorDataView;
import com.garmera.company.module.study.presenter.MajorPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.widget.MajorConditionPopupwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 专业: the majors of one school (STUDYID), filtered by a major picked in the drop-down; MAJORNAME
 * preselects the filter and TITLE names the screen.
 */
@Route(path = "/study/major")
public class MajorActivity extends BaseActivity implements MajorDataView, MajorConditionSelectedListener,
        MajorConditionDismissListener {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.ll_condition)
    LinearLayout ll_condition;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.iv_condition)
    ImageView iv_condition;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled by the routing injector from intent extras, and null when the extra is absent.
     */
    @Autowired
    public String MAJORNAME;
    @Autowired
    public String TITLE;
    @Autowired
    public String STUDYID;

    private MajorPresenter majorPresenter;
    private MajorAdapter majorAdapter;
    private MajorConditionPopupwindow majorConditionPopupwindow;
    /**
     * Stays null until the condition request returns a non-null list, and the drop-down cannot
     * open before then.
     */
    private List<MajorEntity> majorConditions;
    /**
     * An empty value means no filter. "全部" is still sent as it stands; only the label treats it as
     * no filter.
     */
    private String majorName = "";
    /**
     * 1-based number of the next page to request.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int generateLayout() {
        return R.layout.activity_major;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView()
                .buildTitleBar(StringUtils.isEmpty(TITLE) ? "专业" : TITLE, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack, normal back handling pops one; otherwise
        // the activity closes directly.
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
        majorPresenter = new MajorPresenter();
        majorPresenter.setViewer(this);

        // A name preselected through the extras becomes the filter before the first list request,
        // so page 1 already arrives filtered.
        if (!StringUtils.isEmpty(MAJORNAME)) {
            majorName = MAJORNAME;
            setConditionText();
        }

        majorAdapter = new MajorAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(majorAdapter);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getMajorList();
        });
        // Load-more keeps the current page, which onGetMajorList has already advanced past the
        // last page received.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getMajorList());
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
            page = 1;
            statusRelativeLayout.showLoadingContent();
            getMajorList();
        });

        // Both requests start at once, and the list does not wait for the conditions.
        statusRelativeLayout.showLoadingContent();
        getMajorConditionList();
        getMajorList();
    }

    private void setConditionText() {
        // An empty filter and "全部" both show the generic label, so picking 全部 shows 专业.
        if (StringUtils.isEmpty(majorName) || majorName.equals("全部")) {
            tv_condition.setText("专业");
        } else {
            tv_condition.setText(majorName);
        }
    }

    @OnClick({R.id.ll_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_condition:
                // Nothing to pick until the condition list has arrived.
                if (majorConditions != null && majorConditions.size() > 0) {
                    if (majorConditionPopupwindow == null) {
                        majorConditionPopupwindow = new MajorConditionPopupwindow(mContext, this, this);
                    }
                    // The popup is reused and gets the current list and selection each time it
                    // opens.
                    majorConditionPopupwindow.setData(majorConditions, majorName);
                    majorConditionPopupwindow.showPopupWindow(view_line);
                    // Highlighted while the popup is open; onMajorConditionDismiss restores the
                    // colours.
                    tv_condition.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    iv_condition.setImageResource(R.drawable.ic_triangle_arrow_down_yellow);
                }
                break;
        }
    }

    @Override
    public void onConditionSelected(MajorEntity majorEntity) {
        majorName = majorEntity.getMajorName();
        setConditionText();
        // A new filter restarts from page 1 and shows the loading state until the answer arrives.
        page = 1;
        statusRelativeLayout.showLoadingContent();
        getMajorList();
    }

    @Override
    public void onMajorConditionDismiss() {
        tv_condition.setTextColor(ResourceUtils.getColor(R.color.color_262626));
        iv_condition.setImageResource(R.drawable.ic_triangle_arrow_down);
    }

    @Override
    public void getMajorConditionList() {
        majorPresenter.getMajorConditionList(STUDYID);
    }

    @Override
    public void onGetMajorConditionList(List<MajorEntity> majorList) {
        // A null reply keeps any conditions received earlier.
        if (majorList != null) {
            majorConditions = majorList;
        }
    }

    @Override
    public void getMajorList() {
        majorPresenter.getMajorList(STUDYID, page, pageSize, majorName);
    }

    @Override
    public void onGetMajorList(PagingListEntity<MajorEntity> data) {
        if (data != null && data.getList() != null) {
            List<MajorEntity> list = data.getList();
            if (list.size() > 0) {
                // A "no more" footer left from an earlier last page is removed before new rows are
                // added.
                if (majorAdapter.getFooterLayoutCount() >= 1) {
                    majorAdapter.removeAllFooterView();
                }
                // Page 1 replaces the adapter data, and later pages append. With pages of 10 where
                // hasNextPage is true twice and then false, page becomes 2 after the first reply
                // and 3 after the second. After the third, the footer is added, load-more is
                // disabled and page becomes 4.
                if (page == 1) {
                    majorAdapter.setNewData(list);
                } else {
                    majorAdapter.addData(list);
                    smartRefreshLayout.finishLoadMore();
                }
                if (data.isHasNextPage()) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    majorAdapter.addFooterView(CommonUtil.getFooterView(this, recyclerView));
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                statusRelativeLayout.showContent();
                page++;
            } else {
                // An empty first page shows the empty view; an empty later page keeps the rows
                // already shown and only stops load-more.
                if (page == 1) {
                    statusRelativeLayout.showEmptyContent();
                }
                smartRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // A null reply or a null list shows the error view, whatever page was requested.
            statusRelativeLayout.showErrorContent();
        }
        // Both indicators are stopped on every path, whichever action started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
