/*
 * Shows a paged list of strategy items that can be filtered by country and searched by text.
 * Creation wires both presenters to this activity, shows the loading state and asks for the
 * countries of BUSINESS_TYPE. The first country returned becomes the filter and starts the first
 * list load. Search, pull-to-refresh, load-more, the empty-state tap and country choice all go
 * through getStrategyList, which shares page, countryId and searchStr. onGetStrategyList replaces
 * or appends rows by page and advances page only after a non-empty result.
 */
package com.garmera.company.module.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.StrategyAdapter;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StrategyEntity;
import com.garmera.company.listener.StrategyCountrySelectedListener;
import com.garmera.company.module.find.iview.StrategyCountryDataView;
import com.garmera.company.module.find.iview.StrategyListDataView;
import com.garmera.company.module.find.presenter.StrategyCountryDataPresenter;
import com.garmera.company.module.find.presenter.StrategyListDataPresenter;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.widget.StrategyCountryPopupwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 攻略对应的列表页面
 */
@Route(path = "/find/strategylist")
public class FindStrategyActivity extends BaseActivity implements StrategyCountryDataView, StrategyListDataView, StrategyCountrySelectedListener {

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_country)
    LinearLayout ll_country;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * page is the next page to request. It is reset to 1 for a fresh list and raised after each
     * non-empty reply, so after the first page arrives it is 2 and load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Every list request asks for 10 items.
     */
    private int pageSize = 10;

    /**
     * These three are filled from Intent extras of the same names by the injector. BUSINESS_TYPE
     * selects the country list, title goes into the header, and titleId is sent with every list
     * request.
     */
    @Autowired
    public String BUSINESS_TYPE;

    @Autowired
    public String title;
    @Autowired
    public String titleId;

    private StrategyAdapter strategyAdapter;
    private StrategyCountryDataPresenter strategyCountryDataPresenter;
    private StrategyListDataPresenter strategyListDataPresenter;

    /**
     * countryId stays empty until countries arrive, so a search or refresh before then sends an
     * empty country filter.
     */
    private String countryId ="";
    private String searchStr = "";
    private String countryName = "";
    /**
     * This starts as an empty list, so tapping the country selector does nothing until a non-empty
     * country list has been stored.
     */
    private List<CountryEntity> countryList = new ArrayList<>();

    /**
     * The popup is built on the first country tap and reused afterwards.
     */
    private StrategyCountryPopupwindow strategyCountryPopupwindow;

    @Override
    public int generateLayout() {
        return R.layout.activity_find_strategy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        BarUtils.setStatusBarColor(this,  ResourceUtils.getColor(mContext, R.color.white),true);
        // This moves the title bar down by the status bar height so the two do not overlap.
        BarUtils.addMarginTopEqualStatusBarHeight(rl_title);
        tv_title.setText(title);
        strategyCountryDataPresenter = new StrategyCountryDataPresenter();
        strategyCountryDataPresenter.setViewer(this);
        strategyListDataPresenter = new StrategyListDataPresenter();
        strategyListDataPresenter.setViewer(this);
        strategyAdapter = new StrategyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(strategyAdapter);

        strategyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's id goes to the detail route as the "ID" extra.
                ARouter.getInstance().build("/find/strategydetail")
                        .withString("ID",strategyAdapter.getItem(position).getId())
                        .navigation();
            }
        });

        // No list request is made here; the first one waits for onGetStrategyCountry to supply a
        // country.
        statusRelativeLayout.showLoadingContent();
        getStrategyCountry();

        //编辑框的软键盘搜索事件
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Empty input shows a toast and
                // returns true to consume the action, while a valid search falls through to return
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStr = et_search.getText().toString().trim();
                    if (StringUtils.isEmpty(searchStr)){
                        ToastUtil.showToast("请输入搜索内容");
                        return true;
                    }
                    // This writes the trimmed text back into the field.
                    et_search.setText(searchStr);
                    KeyboardUtils.hideSoftInput(et_search);
                    // Resetting page makes the results replace the current list instead of being
                    // appended.
                    page = 1;
                    getStrategyList();
                }
                return false;
            }
        });

        //刷新策略的列表数据
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the current country and search text and reloads from page 1.
                page = 1;
                getStrategyList();
            }
        });

        //加载更多策略的列表数据
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not touch page, because it was already advanced past the last
                // page shown.
                getStrategyList();
            }
        });

        //空页面的点击监听
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the empty view reloads from page 1 behind the loading state.
                page = 1;
                statusRelativeLayout.showLoadingContent();
                getStrategyList();
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.ll_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            case R.id.ll_country:
                // The popup gets the current countryId so it can show which country is selected.
                if (countryList != null && countryList.size() > 0){
                    if (strategyCountryPopupwindow == null){
                        strategyCountryPopupwindow = new StrategyCountryPopupwindow(mContext, this);
                    }
                    strategyCountryPopupwindow.setData(countryList , countryId);
                    strategyCountryPopupwindow.showPopupWindow(rl_title);
                }
                break;
        }
    }

    //获取国家列表数据
    @Override
    public void getStrategyCountry() {
        strategyCountryDataPresenter.getStrategyCountry(BUSINESS_TYPE);
    }

    @Override
    public void onGetStrategyCountry(List<CountryEntity> countryList) {
        // A null or empty reply changes nothing and requests no list, so the loading state set in
        // init stays on screen.
        if (countryList !=null &&countryList.size() > 0) {
            //初始化国家列表数据和默认的第一个国家id
            this.countryList = countryList;
            countryId = this.countryList.get(0).getId();
            countryName = this.countryList.get(0).getName();
            tv_country.setText(countryName);
            //获取策略对应的列表数据
            getStrategyList();
        }
    }

    //获取策略对应的列表数据,搜索前自动加上国家id
    @Override
    public void getStrategyList() {
        // The presenter gets whatever page, country and search text are current at the time of the
        // call.
        strategyListDataPresenter.getStrategyList(page,pageSize,countryId,titleId,searchStr);
    }

    //获取策略对应的列表数据json回传
    @Override
    public void onGetStrategyList(PagingListEntity<StrategyEntity> data) {
        if (data!= null){
            List<StrategyEntity> infoList = data.getList();
            if (infoList != null){
                if (infoList.size() > 0){
                    // Page 1 replaces the adapter data, and a later page is appended and closes
                    // the load-more spinner.
                    if (page == 1){
                        strategyAdapter.setNewData(infoList);
                    }else {
                        strategyAdapter.addData(infoList);
                        smartRefreshLayout.finishLoadMore();
                    }
                    //是否还有下一页
                    if (data.isHasNextPage()){
                        // Load-more stays enabled only while the server reports another page.
                        smartRefreshLayout.setEnableLoadMore(true);
                    }else {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    // page is advanced only here, after a non-empty page has been shown.
                    page++;
                } else {
                    // An empty first page shows the empty view. An empty later page changes no
                    // state.
                    if (page == 1) {
                        statusRelativeLayout.showEmptyContent();
                        // This replaces the empty-view listener set in init. It does not reset
                        // page, which is still 1 because an empty reply never advances it.
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statusRelativeLayout.showLoadingContent();
                                getStrategyList();
                            }
                        });
                    }
                }
            }else {
                // A reply with a null list is shown as an error, just like a null reply.
                statusRelativeLayout.showErrorContent();
            }
        }else {
            statusRelativeLayout.showErrorContent();
        }
        // Runs on every path, so neither the pull-to-refresh nor the load-more spinner stays open.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    //点击国家的回调
    @Override
    public void onStrategyCountrySelected(CountryEntity entity) {
        // Choosing a country keeps the search text, updates the label and reloads from page 1.
        countryId = entity.getId();
        countryName = entity.getName();
        tv_country.setText(countryName);
        page = 1;
        getStrategyList();
    }


}
