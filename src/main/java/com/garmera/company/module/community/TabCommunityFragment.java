/*
 * Hosts the community tab: a ViewPager with one ImmigrantStoryFragment per entry in the community
 * string array, a sort bar for time, hot and reply, and a country filter. The public sortType and
 * countryId fields hold the current filter. Each sort or country change stores the new value,
 * calls screenSearch on the visible page and sets ISNEEDREFRE in the arguments of every other
 * page. Pages are built the first time the tab becomes visible, so the click handlers that index
 * fragments depend on init having run. The country comes back from ScreenCountryActivity through
 * startActivityForResult. The release button checks login, then saved drafts, before it opens the
 * publish screen.
 */
package com.garmera.company.module.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantVpAdapter;
import com.garmera.company.base.BaseApplication;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.constant.Constants;
import com.garmera.company.entity.DraftEntity;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.widget.DraftDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子
 */
public class TabCommunityFragment extends LazyFragment {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_release)
    ImageView iv_release;

    @BindView(R.id.rl_sort_time)
    RelativeLayout rl_sort_time;
    @BindView(R.id.tv_sort_time)
    TextView tv_sort_time;
    @BindView(R.id.iv_sort_time)
    ImageView iv_sort_time;
    @BindView(R.id.rl_sort_hot)
    RelativeLayout rl_sort_hot;
    @BindView(R.id.tv_sort_hot)
    TextView tv_sort_hot;
    @BindView(R.id.iv_sort_hot)
    ImageView iv_sort_hot;

    @BindView(R.id.rl_sort_reply)
    RelativeLayout rl_sort_reply;
    @BindView(R.id.tv_sort_reply)
    TextView tv_sort_reply;
    @BindView(R.id.iv_sort_reply)
    ImageView iv_sort_reply;

    @BindView(R.id.rl_sort_country)
    RelativeLayout rl_sort_country;
    @BindView(R.id.tv_sort_country)
    TextView tv_sort_country;
    @BindView(R.id.iv_sort_country)
    ImageView iv_sort_country;

    /**
     * Pages in tab order, so an index equals the ViewPager position; the sort handlers use
     * vp.getCurrentItem() to find the visible page. Null until init runs.
     */
    private List<BaseFragment> fragments;
    /**
     * Position of the last selected tab; the release icon acts only when this is 0.
     */
    private int tabIndex = 0;
    private DraftDialog draftDialog;

    /**
     * Sent with the picker launch; onActivityResult requires this request code together with
     * result code 1002.
     */
    private final int COUNTRY_REQUESTCODE = 1001;
    private final int COUNTRY_RESULTCODE = 1002;
    /**
     * Starts empty, the same id that the "全部" entry in ScreenCountryActivity carries. It is public
     * so other classes can read the current country filter.
     */
    public String countryId = "";
    private String countryName = "";
    private String countryImg = "";

    /**
     * Sort mode as a string code: "1" time, "2" hot, "3" reply. Each value is set by the matching
     * sort row.
     */
    public String sortType = "1";

    /**
     * An empty Bundle is attached so that getArguments returns a bundle instead of null.
     */
    public static TabCommunityFragment newInstance() {
        Bundle args = new Bundle();
        TabCommunityFragment fragment = new TabCommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only sets the layout; building the pages waits for the first visible call of
        // onVisibleToUserChanged.
        setContentView(R.layout.fragment_tab_community);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A showing draft dialog is dismissed so it does not outlive the fragment. The reference
        // is then dropped so that a later click creates a new one.
        if (null != draftDialog && draftDialog.isShowing()) {
            draftDialog.dismiss();
        }
        draftDialog = null;
    }


    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean isCurrentlyVisible) {
        // isFirst is inherited; clearing it before init stops the pager and tab listener from
        // being set up again when visibility changes.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
        }
        // A static flag in Constants asks for a jump to page 1; resetting it right away makes the
        // jump happen once per request.
        if (isVisibleToUser && Constants.isToNewsMore) {
            vp.setCurrentItem(1);
            Constants.isToNewsMore = false;
        }
        if (isVisibleToUser) {
            // Runs on every visible event, not only the first.
            BarUtils.addMarginTopEqualStatusBarHeight(tablayout);
        }
    }

    private void init() {
        String[] tabData;
        tabData = getResources().getStringArray(R.array.community);

        CommonUtil.setTabWidth(tablayout, 120);
        fragments = new ArrayList<>();
        // One page per title, with the title passed to newInstance; a three-entry array gives
        // pages at positions 0, 1 and 2.
        for (int i = 0; i < tabData.length; i++) {
            ImmigrantStoryFragment fragment = ImmigrantStoryFragment.newInstance(tabData[i]);
            fragments.add(fragment);
        }
        // The child fragment manager ties the pages to this fragment rather than to the hosting
        // activity.
        vp.setAdapter(new ImmigrantVpAdapter(getContext(), getChildFragmentManager(), fragments, tabData, "BUSINESS_TYPE_IMMIGRANT_STORY"));

        // Keeps tabIndex in step with the selection and shows the release icon only on tab 0. Tabs
        // 0 and 1 each log their own analytics event; any other tab logs nothing.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                if (tabIndex == 0) {
                    iv_release.setVisibility(View.VISIBLE);
                } else {
                    iv_release.setVisibility(View.GONE);
                }
                switch (tabIndex) {
                    case 0:
                        MobclickAgent.onEvent(mContext, "qz_hwgs");
                        break;
                    case 1:
                        MobclickAgent.onEvent(mContext, "qz_hwtt");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Links the tabs and the pager so swipes and taps stay in step; the tab titles come from
        // the pager adapter.
        tablayout.setupWithViewPager(vp);
    }

    @OnClick({R.id.iv_release, R.id.rl_sort_time, R.id.rl_sort_hot, R.id.rl_sort_reply, R.id.rl_sort_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_release:
                // On any tab other than 0 the release click does nothing.
                if (tabIndex == 0) {
                    if (SPUtils.getInstance().getBoolean("SP_ISLOGIN")) {
                        // Drafts are looked up by the customer id saved under SP_ID. Any stored
                        // draft opens the draft dialog instead of the publish screen.
                        List<DraftEntity> draftEntityList = BaseApplication.getDaoSession().queryRaw(DraftEntity.class, " WHERE CUSTOMER_ID = ?", SPUtils.getInstance().getString("SP_ID"));
                        if (null != draftEntityList && draftEntityList.size() > 0) {
                            // The dialog is created once and reused; later clicks only refresh its
                            // draft count through initData.
                            if (null == draftDialog) {
                                draftDialog = new DraftDialog(mContext, draftEntityList.size());
                            } else {
                                draftDialog.initData(draftEntityList.size());
                            }
                            if (!draftDialog.isShowing()) {
                                draftDialog.show();
                            }
                        } else {
                            // With no drafts, the publish route opens directly with TYPE "1".
                            ARouter.getInstance().build("/publish/story")
                                    .withString("TYPE", "1")
                                    .navigation();
                        }
                    } else {
                        goLogin();
                    }
                }
                break;
            case R.id.rl_sort_time:
                tv_sort_time.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                tv_sort_hot.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                tv_sort_reply.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                iv_sort_time.setImageResource(R.drawable.ic_quanzi_sort_select);
                iv_sort_hot.setImageResource(R.drawable.ic_quanzi_sort_normal);
                iv_sort_reply.setImageResource(R.drawable.ic_quanzi_sort_normal);
                // sortType is updated before the visible page's screenSearch runs, so the new
                // value is already in place during that call.
                sortType = "1";

                ((ImmigrantStoryFragment) fragments.get(vp.getCurrentItem())).screenSearch();

                // Only the visible page reloads now; every other page gets ISNEEDREFRE set to true
                // in its arguments. With three pages and page 1 showing, pages 0 and 2 are
                // flagged.
                for (int i = 0; i < fragments.size(); i++) {
                    if (i != vp.getCurrentItem()) {
                        fragments.get(i).getArguments().putBoolean("ISNEEDREFRE", true);
                    }
                }
                break;
            case R.id.rl_sort_hot:
                tv_sort_time.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                tv_sort_hot.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                tv_sort_reply.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                iv_sort_time.setImageResource(R.drawable.ic_quanzi_sort_normal);
                iv_sort_hot.setImageResource(R.drawable.ic_quanzi_sort_select);
                iv_sort_reply.setImageResource(R.drawable.ic_quanzi_sort_normal);
                // Same steps as the time sort, with the hot row highlighted and code "2".
                sortType = "2";

                ((ImmigrantStoryFragment) fragments.get(vp.getCurrentItem())).screenSearch();

                for (int i = 0; i < fragments.size(); i++) {
                    if (i != vp.getCurrentItem()) {
                        fragments.get(i).getArguments().putBoolean("ISNEEDREFRE", true);
                    }
                }
                break;
            case R.id.rl_sort_reply:
                tv_sort_time.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                tv_sort_hot.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                tv_sort_reply.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                iv_sort_time.setImageResource(R.drawable.ic_quanzi_sort_normal);
                iv_sort_hot.setImageResource(R.drawable.ic_quanzi_sort_normal);
                iv_sort_reply.setImageResource(R.drawable.ic_quanzi_sort_select);
                // Same steps again, with the reply row highlighted and code "3".
                sortType = "3";

                ((ImmigrantStoryFragment) fragments.get(vp.getCurrentItem())).screenSearch();

                for (int i = 0; i < fragments.size(); i++) {
                    if (i != vp.getCurrentItem()) {
                        fragments.get(i).getArguments().putBoolean("ISNEEDREFRE", true);
                    }
                }
                break;
            case R.id.rl_sort_country:
                // Opens the country picker; the choice comes back through onActivityResult under
                // request code 1001.
                startActivityForResult(new Intent(mContext, ScreenCountryActivity.class), COUNTRY_REQUESTCODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the picker closes without a tap, its result code is not 1002, so the filter and label
        // stay as they were.
        if (requestCode == COUNTRY_REQUESTCODE && resultCode == COUNTRY_RESULTCODE) {
            countryId = data.getStringExtra("countryId");
            countryName = data.getStringExtra("countryName");
            countryImg = data.getStringExtra("countryImg");
            // Picking "全部" resets the label to "国家" in grey and shows the local country icon at
            // 30dp with no margins.
            if (countryName.equals("全部")) {
                tv_sort_country.setText("国家");
                tv_sort_country.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_sort_country.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(30);
                layoutParams.width = SizeUtils.dp2px(30);
                layoutParams.bottomMargin = SizeUtils.dp2px(0);
                layoutParams.topMargin = SizeUtils.dp2px(0);
                iv_sort_country.setLayoutParams(layoutParams);
                GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.ic_quanzi_select_country, iv_sort_country, R.drawable.icon_no_data);
            } else {
                tv_sort_country.setText(countryName);
                tv_sort_country.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_sort_country.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(20);
                layoutParams.width = SizeUtils.dp2px(20);
                layoutParams.bottomMargin = SizeUtils.dp2px(5);
                layoutParams.topMargin = SizeUtils.dp2px(5);
                iv_sort_country.setLayoutParams(layoutParams);
                GlideUtil.loadUrlCustomError(mContext, countryImg, iv_sort_country, R.drawable.icon_no_data);
            }

            ((ImmigrantStoryFragment) fragments.get(vp.getCurrentItem())).screenSearch();

            // As with the sort rows, pages other than the visible one are flagged to reload later.
            for (int i = 0; i < fragments.size(); i++) {
                if (i != vp.getCurrentItem()) {
                    fragments.get(i).getArguments().putBoolean("ISNEEDREFRE", true);
                }
            }
        }
    }
}
