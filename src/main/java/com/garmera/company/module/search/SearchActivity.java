/*
 * Search screen that shows one result page per entry of the table_search string array in a tabbed
 * pager, plus a tag cloud of past queries stored under SP_SEARCH_HISTORY. Focusing or touching the
 * search field hides the tabs and pager and shows the history. Submitting a query by the
 * keyboard's search action, the tv_search button or a history tag stores it in searchContent, runs
 * screenSearch on the visible page, flags every other page with ISNEEDREFRE and switches back to
 * the tabs. The keyboard and button paths also add the query to the stored history, capped at ten
 * entries.
 */
package com.garmera.company.module.search;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantVpAdapter;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.SharePListUtil;
import com.garmera.company.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  搜索界面
 */
@Route(path = "/project/search")
public class SearchActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * One SearchResultFragment per tab, built in table_search order; the submit paths index it
     * with vp.getCurrentItem().
     */
    private List<BaseFragment> fragments;
    @BindView(R.id.ll_searchHistory)
    LinearLayout ll_searchHistory;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Working copy of the stored history; it is reloaded from SharePListUtil before each change
     * and is in reversed, newest-first order after initFlowlayout runs.
     */
    private List<String> searchHistoryList = new ArrayList<>();
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;

    /**
     * Query of the latest search, assigned before screenSearch is called on the visible page.
     */
    public String searchContent = "";

    @Override
    public int generateLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    @Override
    public void onBackPressed() {
        // With more than one back-stack entry the default back handling runs; with zero or one the
        // activity finishes directly, so a count of 1 also closes the screen.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the light-status-bar flag is applied; below that the title bar is pushed
        // down by the status bar height instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(ll_title);
        }
        fragments = new ArrayList<>();
        String[] tables = this.getResources().getStringArray(R.array.table_search);
        // Page i is built from tables[i], and the same array is passed to the adapter, so pages
        // and titles share one index order.
        for (int i = 0; i < tables.length; i++) {
            SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(tables[i]);
            fragments.add(searchResultFragment);
        }

        ImmigrantVpAdapter adapter = new ImmigrantVpAdapter(this, getSupportFragmentManager(), fragments, tables, "");
        vp.setAdapter(adapter);
        //将TabLayout和ViewPager关联起来。
        tablayout.setupWithViewPager(vp);

        // Fills the history tags at start; the focus, touch and delete handlers call it again to
        // refresh them.
        initFlowlayout();

        // Gaining focus swaps the results for the history panel and reloads the tags; losing focus
        // swaps them back.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tablayout.setVisibility(View.GONE);
                    vp.setVisibility(View.GONE);
                    ll_searchHistory.setVisibility(View.VISIBLE);
                    initFlowlayout();
                } else {
                    tablayout.setVisibility(View.VISIBLE);
                    vp.setVisibility(View.VISIBLE);
                    ll_searchHistory.setVisibility(View.GONE);
                }
            }
        });


        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The field is made focusable on each touch so it can take focus; returning false
                // leaves the touch to the EditText's own handling.
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
                tablayout.setVisibility(View.GONE);
                vp.setVisibility(View.GONE);
                ll_searchHistory.setVisibility(View.VISIBLE);
                initFlowlayout();
                return false;
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; an empty or all-space query shows
                // a toast and consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = et_search.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) {
                        ToastUtil.showToast("请输入搜索内容");
                        return true;
                    }

                    // History is read fresh from storage rather than from the field, which
                    // initFlowlayout may have reversed, so the stored list keeps oldest-first
                    // order.
                    searchHistoryList = SharePListUtil.getStrListValue(mContext, "SP_SEARCH_HISTORY");
                    // A repeated query is not added again and keeps its old place. New entries go
                    // to the end; at 10 or more the oldest entry (index 0) is dropped first, so the
                    // size stays at most 10.
                    if (!searchHistoryList.contains(content)) {
                        if (searchHistoryList.size() >= 10) {
                            searchHistoryList.remove(0);
                        }
                        searchHistoryList.add(content);
                    }
                    SharePListUtil.putStrListValue(mContext, "SP_SEARCH_HISTORY", searchHistoryList);
                    // searchContent is assigned before screenSearch is called on the page the
                    // pager currently shows.
                    searchContent = content;
                    et_search.setText(content);
                    SearchResultFragment searchResultFragment = (SearchResultFragment) fragments.get(vp.getCurrentItem());
                    searchResultFragment.screenSearch();

                    tablayout.setVisibility(View.VISIBLE);
                    vp.setVisibility(View.VISIBLE);
                    ll_searchHistory.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(et_search);

                    // Pages other than the visible one only get ISNEEDREFRE set to true in their
                    // arguments bundle and are not searched now; with three tabs and page 1 shown,
                    // pages 0 and 2 are flagged.
                    for (int u = 0; u < fragments.size(); u++) {
                        if (u != vp.getCurrentItem()) {
                            fragments.get(u).getArguments().putBoolean("ISNEEDREFRE", true);
                        }
                    }

                }
                return false;
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_search:
                String content = et_search.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入搜索内容");
                    return;
                }

                searchHistoryList = SharePListUtil.getStrListValue(mContext, "SP_SEARCH_HISTORY");
                // Same history rule as the keyboard path: a repeated query is not added, and with
                // ten stored the oldest goes first, so stored a..j plus a new k leaves b..k.
                if (!searchHistoryList.contains(content)) {
                    if (searchHistoryList.size() >= 10) {
                        searchHistoryList.remove(0);
                    }
                    searchHistoryList.add(content);
                }
                SharePListUtil.putStrListValue(mContext, "SP_SEARCH_HISTORY", searchHistoryList);
                searchContent = content;
                et_search.setText(content);
                SearchResultFragment searchResultFragment = (SearchResultFragment) fragments.get(vp.getCurrentItem());
                searchResultFragment.screenSearch();

                tablayout.setVisibility(View.VISIBLE);
                vp.setVisibility(View.VISIBLE);
                ll_searchHistory.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(et_search);

                for (int u = 0; u < fragments.size(); u++) {
                    if (u != vp.getCurrentItem()) {
                        fragments.get(u).getArguments().putBoolean("ISNEEDREFRE", true);
                    }
                }

                break;
            case R.id.iv_delete:
                // SharePListUtil.clear is called with only the context, then the tags are rebuilt
                // from whatever getStrListValue returns afterwards.
                SharePListUtil.clear(mContext);
                initFlowlayout();
                break;
        }
    }

    private void initFlowlayout() {
        searchHistoryList = SharePListUtil.getStrListValue(mContext, "SP_SEARCH_HISTORY");

        // Reversing puts the latest query first: stored [a, b, c] shows as c, b, a, and tag
        // position 0 then means c.
        Collections.reverse(searchHistoryList);
        //设置流布局的适配器
        flowlayout.setAdapter(new TagAdapter<String>(searchHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_history, flowlayout, false);
                tv.setText(s);

                return tv;
            }
        });

        // Tag positions index the reversed field list, matching the adapter's order. A tag click
        // reruns that query like a submit but leaves the stored history unchanged, and returns
        // true to mark the click handled.
        flowlayout.setOnTagClickListener((view, position, parent) -> {
            searchContent = searchHistoryList.get(position);
            et_search.setText(searchHistoryList.get(position));
            SearchResultFragment searchResultFragment = (SearchResultFragment) fragments.get(vp.getCurrentItem());
            searchResultFragment.screenSearch();

            tablayout.setVisibility(View.VISIBLE);
            vp.setVisibility(View.VISIBLE);
            ll_searchHistory.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(et_search);

            for (int u = 0; u < fragments.size(); u++) {
                if (u != vp.getCurrentItem()) {
                    fragments.get(u).getArguments().putBoolean("ISNEEDREFRE", true);
                }
            }
            return true;
        });

    }
}
