/*
 * Shows one paged list for a mode fixed at creation: the user's own articles by review state,
 * favourites of one category, or one of two order kinds. newInstance puts a title and a mode into
 * the arguments. On first visibility init reads them, creates the one matching adapter with its
 * click routes, and asks MyCollectDataPresenter for page 1. Each onGet callback replaces or
 * appends data, advances the shared page counter, turns load-more and a no-more footer on or off,
 * and moves the status layout between loading, content, empty and error. Refresh and the error
 * view restart at page 1 through initData.
 */
package com.garmera.company.module.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.AbroadGuideAdapter;
import com.garmera.company.adapter.AllOrderAdapter;
import com.garmera.company.adapter.HouseAdapter;
import com.garmera.company.adapter.ImmigrantAdapter;
import com.garmera.company.adapter.MyArticleAdapter;
import com.garmera.company.adapter.OnlineTeachAdapter;
import com.garmera.company.adapter.StrategyAdapter;
import com.garmera.company.adapter.StudyAdapter;
import com.garmera.company.adapter.TourAdapter;
import com.garmera.company.adapter.VisaAdapter;
import com.garmera.company.base.BaseApplication;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.DraftEntity;
import com.garmera.company.entity.ImmigrantStoryEntity;
import com.garmera.company.entity.NewsEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.module.me.iview.MyCollectDataView;
import com.garmera.company.module.me.presenter.MyCollectDataPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.widget.DraftDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的文章界面
 */
public class MyArticleFragment<T> extends LazyFragment implements MyCollectDataView {

    /**
     * Created in init and given this fragment as its viewer before any request is made. Every
     * loader below calls through it. The refresh, load-more and status-view listeners are
     * registered only inside init, after it exists.
     */
    private MyCollectDataPresenter myCollectDataPresenter;
    /**
     * Argument key for the tab title. Depending on the mode, the title chooses the article review
     * state, the collection category or the order status filter.
     */
    private static final String KEY = "title";
    /**
     * Argument key under which newInstance stores the mode string, read back into BUSINESS_TYPE by
     * init.
     */
    private static final String BUSINESS_TYPE_KEY = "BUSINESS_TYPE";
    private String title;
    /**
     * Selects the screen mode: my articles, my collection, or one of the two order kinds. Read in
     * init from the value that newInstance put in the arguments.
     */
    private String BUSINESS_TYPE;
    /**
     * Category code sent to the presenter in collection mode. onGetMyCollectData switches on it to
     * reach the adapter init created. init assigns it only in the collection branch, from the
     * title, so it stays null in the other modes.
     */
    private String business_type;

    /**
     * One-based number of the next page to request. Each non-empty response increments it, and
     * refresh and the error view reset it to 1. Load more sends it unchanged, so once page 1 has
     * arrived, load more asks for page 2.
     */
    private int page = 1;
    /**
     * Page size sent with every request. The hasNextPage flag of each response, not this size,
     * decides when loading stops.
     */
    private int pageSize = 10;

    /**
     * Created on first use by the empty-view handler in onGetMyArticleData and reused on later
     * taps. onDestroy dismisses it and drops the reference.
     */
    private DraftDialog draftDialog;

    /**
     * init creates at most one adapter per instance, chosen by mode and title, and the rest stay
     * null. Each callback touches only the adapter its mode created; this one serves the
     * my-articles mode.
     */
    private MyArticleAdapter myArticleAdapter;
    private MyArticleAdapter newsAdapter;//海外头条
    private HouseAdapter houseAdapter;//置业
    private ImmigrantAdapter immigrantAdapter;//移民
    private StudyAdapter studyAdapter;//留学
    private TourAdapter tourAdapter;//微留学
    private OnlineTeachAdapter onlineTeachAdapter;//在线课程
    private MyArticleAdapter immigrantStoryAdapter;//海外故事
    private VisaAdapter visaAdapter;//签证
    private AbroadGuideAdapter abroadGuideAdapter;//出国指南
    private StrategyAdapter strategyAdapter;//攻略
    private AllOrderAdapter allOrderAdapter;//订单

    /**
     * Builds the fragment with its tab title and mode. Both values must be among the strings that
     * init and the loaders compare against. In collection mode a title with no match leaves the
     * list without an adapter, and in article mode it sends no request.
     */
    public static MyArticleFragment newInstance(String title, String BUSINESS_TYPE) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        MyArticleFragment fragment = new MyArticleFragment();
        fragment.setArguments(bundle);
        // Kept in the arguments so the mode survives recreation and applies only to this fragment.
        bundle.putString(BUSINESS_TYPE_KEY, BUSINESS_TYPE);
        return fragment;
    }

    /**
     * ButterKnife fills these three fields from the layout set in initView. init uses all of them,
     * so it depends on that layout being in place.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;

    /**
     * Only sets the layout. Adapters, listeners and the first request wait for init, which runs
     * only from onVisibleToUserChanged, so a tab that never becomes visible sends no request.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_article);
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

    /**
     * Dismissing before clearing the field keeps a dialog built on this fragment's context from
     * staying on screen once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (draftDialog != null && draftDialog.isShowing()) {
            draftDialog.dismiss();
        }
        draftDialog = null;
    }

    /**
     * isFirst comes from LazyFragment. Clearing it before calling init makes setup run exactly
     * once, the first time the fragment becomes visible, and later visibility changes do nothing.
     * Changes reported from resume or pause are treated the same as any other.
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
        }
    }

    /**
     * 初始化组件
     */
    private void init() {
        // The viewer is set before any loader call so that results can be handed back to this
        // fragment.
        myCollectDataPresenter = new MyCollectDataPresenter();
        myCollectDataPresenter.setViewer(this);

        // Both argument keys are read here without a fallback, so the fragment is expected to come
        // from newInstance, which writes both.
        title = getArguments().getString(KEY);
        BUSINESS_TYPE = getArguments().getString(BUSINESS_TYPE_KEY);
        // The loading state stays up until the first callback switches to content, empty or error.
        statusRelativeLayout.showLoadingContent();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // BUSINESS_TYPE is the receiver of equals, so it must be non-null. A mode that matches no
        // branch gets no adapter and no first request, yet the refresh and status listeners below
        // are still registered.
        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYARTICLE")) {
            myArticleAdapter = new MyArticleAdapter();
            recyclerView.setAdapter(myArticleAdapter);
            // One adapter serves all three review states, so the title decides what a tap does.
            // Published items open the story detail page with the item's id, while items under
            // review or rejected only show a toast.
            myArticleAdapter.setOnItemClickListener((adapter, view, i) -> {
                switch (title) {
                    case "已发布":
                        ARouter.getInstance().build("/story/detail")
                                .withString("ID", ((ImmigrantStoryEntity) myArticleAdapter.getItem(i)).getId())
                                .navigation();
                        break;
                    case "审核中":
                        ToastUtil.showToast(R.string.toast_mystory_examineing);
                        break;
                    case "未通过":
                        ToastUtil.showToast(R.string.toast_mystory_examinefail);
                        break;
                }
            });
            getMyAtricleList();
        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYCOLLECTION")) {
            // Each collection title maps to a category code and its own adapter, whose item click
            // opens that category's detail route with the item id. The news and overseas-story
            // lists reuse MyArticleAdapter and cast items to NewsEntity or ImmigrantStoryEntity,
            // so the lists returned for those codes must hold those types.
            switch (title) {
                case "海外头条":
                    business_type = "BUSINESS_TYPE_NEWS";
                    newsAdapter = new MyArticleAdapter();
                    recyclerView.setAdapter(newsAdapter);
                    newsAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/news/detail")
                                .withString("ID", ((NewsEntity) newsAdapter.getItem(i)).getId())
                                .navigation();
                    });
                    break;
                case "置业":
                    business_type = "BUSINESS_TYPE_HOUSE";
                    houseAdapter = new HouseAdapter(true);
                    recyclerView.setAdapter(houseAdapter);
                    houseAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/house/detail")
                                .withString("ID", houseAdapter.getItem(i).getId())
                                .navigation();
                    });
                    break;
                case "移民":
                    business_type = "BUSINESS_TYPE_IMMIGRANT";
                    immigrantAdapter = new ImmigrantAdapter();
                    recyclerView.setAdapter(immigrantAdapter);
                    immigrantAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/immigrant/detail")
                                .withString("ID", immigrantAdapter.getItem(i).getId())
                                .navigation();
                    });
                    break;
                case "留学":
                    business_type = "BUSINESS_TYPE_STUDY";
                    studyAdapter = new StudyAdapter();
                    recyclerView.setAdapter(studyAdapter);
                    studyAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/study/detail")
                                .withString("ID", studyAdapter.getItem(i).getId())
                                .navigation();
                    });
                    break;
                case "微留学":
                    business_type = "BUSINESS_TYPE_TOUR";
                    tourAdapter = new TourAdapter();
                    recyclerView.setAdapter(tourAdapter);
                    tourAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/tour/detail")
                                .withString("ID", tourAdapter.getItem(i).getId())
                                .navigation();
                    });
                    break;
                case "在线课程":
                    business_type = "BUSINESS_TYPE_ONLINETEACH";
                    onlineTeachAdapter = new OnlineTeachAdapter();
                    recyclerView.setAdapter(onlineTeachAdapter);
                    onlineTeachAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/online/teach")
                                .withString("ID", onlineTeachAdapter.getItem(i).getId())
                                .navigation();
                    });
                    break;
                case "海外故事":
                    business_type = "BUSINESS_TYPE_IMMIGRANT_STORY";
                    immigrantStoryAdapter = new MyArticleAdapter();
                    recyclerView.setAdapter(immigrantStoryAdapter);
                    immigrantStoryAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/story/detail")
                                .withString("ID", ((ImmigrantStoryEntity) immigrantStoryAdapter.getItem(i)).getId())
                                .navigation();
                    });
                    break;
                case "签证":
                    business_type = "BUSINESS_TYPE_VISA";
                    visaAdapter = new VisaAdapter();
                    recyclerView.setAdapter(visaAdapter);
                    visaAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/visa/detail")
                                .withString("ID", visaAdapter.getItem(i).getId())
                                .navigation();
                    });
                    break;
                case "出国指南":
                    business_type = "BUSINESS_TYPE_ABROAD_GUIDE";
                    abroadGuideAdapter = new AbroadGuideAdapter();
                    recyclerView.setAdapter(abroadGuideAdapter);
                    abroadGuideAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/abroad/guide")
                                .withString("ID", abroadGuideAdapter.getItem(i).getId())
                                .navigation();
                    });
                    break;
                case "攻略":
                    business_type = "BUSINESS_TYPE_STRATEGY";
                    strategyAdapter = new StrategyAdapter();
                    recyclerView.setAdapter(strategyAdapter);
                    strategyAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ARouter.getInstance().build("/find/strategydetail")
                                .withString("ID", strategyAdapter.getItem(i).getId())
                                .navigation();
                    });
                    break;
            }
            // Requests page 1 for the category picked by the switch above.
            getMyCollectData();
        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYALLORDER") || BUSINESS_TYPE.equals("BUSINESS_TYPE_TUIGUANGORDER")) {
            // Both order modes share AllOrderAdapter and differ only in the constructor argument.
            // getMyOrderData also sends the mode string itself to the presenter as the order type.
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TUIGUANGORDER")) {
                allOrderAdapter = new AllOrderAdapter(true);
            } else {
                allOrderAdapter = new AllOrderAdapter();
            }
            recyclerView.setAdapter(allOrderAdapter);
            allOrderAdapter.setOnItemClickListener((adapter, view, i) -> {
                // The item's type id picks both the detail route and the nested product object
                // that supplies the id. For example, type "1" reads getImmigrant().getId() for the
                // immigrant page, and type "12" reads getStudyTour().getId() for the tour page. A
                // type id not listed here makes the tap do nothing.
                switch (allOrderAdapter.getItem(i).getTypeId()) {
                    case "1":
                        ARouter.getInstance().build("/immigrant/detail")
                                .withString("ID", allOrderAdapter.getItem(i).getImmigrant().getId())
                                .navigation();
                        break;
                    case "3":
                        ARouter.getInstance().build("/study/detail")
                                .withString("ID", allOrderAdapter.getItem(i).getStudyAbroad().getId())
                                .navigation();
                        break;
                    case "12":
                        ARouter.getInstance().build("/tour/detail")
                                .withString("ID", allOrderAdapter.getItem(i).getStudyTour().getId())
                                .navigation();
                        break;
                    case "2":
                        ARouter.getInstance().build("/house/detail")
                                .withString("ID", allOrderAdapter.getItem(i).getProperties().getId())
                                .navigation();
                        break;
                    case "7":
                        ARouter.getInstance().build("/visa/detail")
                                .withString("ID", allOrderAdapter.getItem(i).getVisa().getId())
                                .navigation();
                        break;
                }
            });

            // Child clicks come from views inside a row. The progress view passes the customer
            // product id, the source id and the type id, while the add-progress view passes only
            // the customer product id.
            allOrderAdapter.setOnItemChildClickListener((adapter, view, i) -> {
                switch (view.getId()) {
                    case R.id.tv_seeProgress:
                        ARouter.getInstance().build("/order/progress")
                                .withString("CUSTOMER_PRODUCTID", allOrderAdapter.getItem(i).getCustomerProductId())
                                .withString("PRODUCTID", allOrderAdapter.getItem(i).getSourceId())
                                .withString("PRODUCT_TYPEID", allOrderAdapter.getItem(i).getTypeId())
                                .navigation();
                        break;
                    case R.id.tv_addProgress:
                        ARouter.getInstance().build("/order/addprogress")
                                .withString("CUSTOMER_PRODUCTID", allOrderAdapter.getItem(i).getCustomerProductId())
                                .navigation();
                        break;
                }
            });
            getMyOrderData();
        }

        // Pull to refresh restarts at page 1, so the callback replaces the adapter data rather
        // than appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            initData();
        });

        // Load more keeps the page counter, which the last non-empty response already advanced.
        // For example, after page 1 arrives, page is 2 and this requests page 2.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            initData();
        });

        // Tap handler for the empty-state image. In article mode it opens the publish page with
        // TYPE "1". In collection mode three titles open the listing screen with the matching
        // business type, and other titles do nothing. Order modes reload instead. Each onGet
        // callback registers a handler for this same image again when it shows its empty state.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYARTICLE")) {
                ARouter.getInstance().build("/publish/story")
                        .withString("TYPE", "1")
                        .navigation();
            } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYCOLLECTION")) {
                switch (title) {
                    case "移民":
                        ARouter.getInstance().build("/immigrant/immigrant")
                                .withString("BUSINESS_TYPE", "BUSINESS_TYPE_IMMIGRANT")
                                .navigation();
                        break;
                    case "留学":
                        ARouter.getInstance().build("/immigrant/immigrant")
                                .withString("BUSINESS_TYPE", "BUSINESS_TYPE_STUDY")
                                .navigation();
                        break;
                    case "置业":
                        ARouter.getInstance().build("/immigrant/immigrant")
                                .withString("BUSINESS_TYPE", "BUSINESS_TYPE_HOUSE")
                                .navigation();
                        break;
                }

            } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYALLORDER") || BUSINESS_TYPE.equals("BUSINESS_TYPE_TUIGUANGORDER")) {
                statusRelativeLayout.showLoadingContent();
                getMyOrderData();
            }
        });

        // The error view retries from page 1 through initData, so the same handler serves all
        // three modes.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_error, v -> {
            page = 1;
            statusRelativeLayout.showLoadingContent();
            initData();
        });
    }

    /**
     * 分页初始化数据
     */
    private void initData() {
        // Dispatches by mode to the matching loader with whatever page is current, so callers that
        // need a fresh list set page to 1 first. A mode matching none of the three does nothing.
        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYCOLLECTION")) {
            getMyCollectData();
        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYARTICLE")) {
            getMyAtricleList();
        } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_MYALLORDER") || BUSINESS_TYPE.equals("BUSINESS_TYPE_TUIGUANGORDER")) {
            getMyOrderData();
        }

    }

    @Override
    public void getMyCollectData() {
        myCollectDataPresenter.getMyCollectData(page, pageSize, business_type);
    }

    @Override
    public void onGetMyCollectData(PagingListEntity pagingListEntity) {
        // A null entity or a null list shows the error view. An empty list on page 1 shows the
        // empty view, and on a later page it only closes the spinners.
        if (pagingListEntity != null) {
            List list = pagingListEntity.getList();
            if (list != null) {
                if (list.size() > 0) {
                    // A footer exists only if an earlier response had no next page. Removing it
                    // first keeps new or appended items from sitting under a stale footer, and
                    // keeps a second footer from stacking when the list ends again.
                    switch (business_type) {
                        case "BUSINESS_TYPE_NEWS":
                            if (newsAdapter.getFooterLayoutCount() >= 1) {
                                newsAdapter.removeAllFooterView();
                            }
                            break;
                        case "BUSINESS_TYPE_HOUSE":
                            if (houseAdapter.getFooterLayoutCount() >= 1) {
                                houseAdapter.removeAllFooterView();
                            }
                            break;
                        case "BUSINESS_TYPE_IMMIGRANT":
                            if (immigrantAdapter.getFooterLayoutCount() >= 1) {
                                immigrantAdapter.removeAllFooterView();
                            }
                            break;
                        case "BUSINESS_TYPE_STUDY":
                            if (studyAdapter.getFooterLayoutCount() >= 1) {
                                studyAdapter.removeAllFooterView();
                            }
                            break;
                        case "BUSINESS_TYPE_TOUR":
                            if (tourAdapter.getFooterLayoutCount() >= 1) {
                                tourAdapter.removeAllFooterView();
                            }
                            break;
                        case "BUSINESS_TYPE_ONLINETEACH":
                            if (onlineTeachAdapter.getFooterLayoutCount() >= 1) {
                                onlineTeachAdapter.removeAllFooterView();
                            }
                            break;
                        case "BUSINESS_TYPE_IMMIGRANT_STORY":
                            if (immigrantStoryAdapter.getFooterLayoutCount() >= 1) {
                                immigrantStoryAdapter.removeAllFooterView();
                            }
                            break;
                        case "BUSINESS_TYPE_VISA":
                            if (visaAdapter.getFooterLayoutCount() >= 1) {
                                visaAdapter.removeAllFooterView();
                            }
                            break;
                        case "BUSINESS_TYPE_ABROAD_GUIDE":
                            if (abroadGuideAdapter.getFooterLayoutCount() >= 1) {
                                abroadGuideAdapter.removeAllFooterView();
                            }
                            break;
                        case "BUSINESS_TYPE_STRATEGY":
                            if (strategyAdapter.getFooterLayoutCount() >= 1) {
                                strategyAdapter.removeAllFooterView();
                            }
                            break;
                    }
                    // Page 1 replaces the data and later pages append. finishRefresh and
                    // finishLoadMore at the end run on every path.
                    if (page == 1) {
                        switch (business_type) {
                            case "BUSINESS_TYPE_NEWS":
                                newsAdapter.setNewData(list);
                                break;
                            case "BUSINESS_TYPE_HOUSE":
                                houseAdapter.setNewData(list);
                                break;
                            case "BUSINESS_TYPE_IMMIGRANT":
                                immigrantAdapter.setNewData(list);
                                break;
                            case "BUSINESS_TYPE_STUDY":
                                studyAdapter.setNewData(list);
                                break;
                            case "BUSINESS_TYPE_TOUR":
                                tourAdapter.setNewData(list);
                                break;
                            case "BUSINESS_TYPE_ONLINETEACH":
                                onlineTeachAdapter.setNewData(list);
                                break;
                            case "BUSINESS_TYPE_IMMIGRANT_STORY":
                                immigrantStoryAdapter.setNewData(list);
                                break;
                            case "BUSINESS_TYPE_VISA":
                                visaAdapter.setNewData(list);
                                break;
                            case "BUSINESS_TYPE_ABROAD_GUIDE":
                                abroadGuideAdapter.setNewData(list);
                                break;
                            case "BUSINESS_TYPE_STRATEGY":
                                strategyAdapter.setNewData(list);
                                break;
                        }
                    } else {
                        switch (business_type) {
                            case "BUSINESS_TYPE_NEWS":
                                newsAdapter.addData(list);
                                break;
                            case "BUSINESS_TYPE_HOUSE":
                                houseAdapter.addData(list);
                                break;
                            case "BUSINESS_TYPE_IMMIGRANT":
                                immigrantAdapter.addData(list);
                                break;
                            case "BUSINESS_TYPE_STUDY":
                                studyAdapter.addData(list);
                                break;
                            case "BUSINESS_TYPE_TOUR":
                                tourAdapter.addData(list);
                                break;
                            case "BUSINESS_TYPE_ONLINETEACH":
                                onlineTeachAdapter.addData(list);
                                break;
                            case "BUSINESS_TYPE_IMMIGRANT_STORY":
                                immigrantStoryAdapter.addData(list);
                                break;
                            case "BUSINESS_TYPE_VISA":
                                visaAdapter.addData(list);
                                break;
                            case "BUSINESS_TYPE_ABROAD_GUIDE":
                                abroadGuideAdapter.addData(list);
                                break;
                            case "BUSINESS_TYPE_STRATEGY":
                                strategyAdapter.addData(list);
                                break;
                        }
                        smartRefreshLayout.finishLoadMore();
                    }

                    // hasNextPage controls load more. True keeps it on; false adds the end footer
                    // and turns load more off, so further requests come only from refresh, the
                    // error view or the empty view.
                    if (pagingListEntity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        switch (business_type) {
                            case "BUSINESS_TYPE_NEWS":
                                newsAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                            case "BUSINESS_TYPE_HOUSE":
                                houseAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                            case "BUSINESS_TYPE_IMMIGRANT":
                                immigrantAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                            case "BUSINESS_TYPE_STUDY":
                                studyAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                            case "BUSINESS_TYPE_TOUR":
                                tourAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                            case "BUSINESS_TYPE_ONLINETEACH":
                                onlineTeachAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                            case "BUSINESS_TYPE_IMMIGRANT_STORY":
                                immigrantStoryAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                            case "BUSINESS_TYPE_VISA":
                                visaAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                            case "BUSINESS_TYPE_ABROAD_GUIDE":
                                abroadGuideAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                            case "BUSINESS_TYPE_STRATEGY":
                                strategyAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                                break;
                        }
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    // The counter advances only after data was shown, so an empty or failed
                    // response repeats the same page next time. Example: page 2 returns 4 items
                    // with no next page, so they are appended, the footer is added, load more
                    // turns off and page becomes 3.
                    page++;
                } else {
                    // The empty state is shown only for page 1. An empty later page leaves the
                    // items already on screen.
                    if (page == 1) {
                        statusRelativeLayout.showEmptyContent();
                        ((ImageView) statusRelativeLayout.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_exception_nocollection);
                        ((TextView) statusRelativeLayout.findViewById(R.id.tv_empty)).setText(ResourceUtils.getString(mContext, R.string.empty_nocollection));
                        // Tapping the empty image shows loading and requests again. The page is
                        // still 1 because an empty response does not advance it.
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
                            statusRelativeLayout.showLoadingContent();
                            getMyCollectData();
                        });
                    }
                }
            } else {
                statusRelativeLayout.showErrorContent();
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }
        // Both spinners are closed on every outcome, including errors, so neither the refresh
        // header nor the load-more footer keeps spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 获取我的文章列表
     */
    private void getMyAtricleList() {
        // The title picks one of three server endpoints, for published, in-review or rejected
        // stories. Any other title sends no request, so the loading state set in init stays up.
        switch (title) {
            case "已发布"://发布
                getMyArticleData("https://app.service.example/vest/mine/getMineStoryListAllow");
                break;
            case "审核中"://审核中
                getMyArticleData("https://app.service.example/vest/mine/getMineStoryListIng");
                break;
            case "未通过"://未通过
                getMyArticleData("https://app.service.example/vest/mine/getMineStoryListDeny");
                break;
        }
    }

    @Override
    public void getMyArticleData(String url) {
        // Forwards the chosen endpoint with the current page and page size. The result is handled
        // in onGetMyArticleData.
        myCollectDataPresenter.getMyArticleData(page, pageSize, url);
    }

    @Override
    public void onGetMyArticleData(PagingListEntity pagingListEntity) {
        // Same paging rules as onGetMyCollectData, but with the single myArticleAdapter and an
        // empty image and text specific to articles.
        if (pagingListEntity != null) {
            List list = pagingListEntity.getList();
            if (list != null) {
                if (list.size() > 0) {
                    // Same footer rule as in onGetMyCollectData: clear the old end footer before
                    // showing the new page.
                    if (myArticleAdapter.getFooterLayoutCount() >= 1) {
                        myArticleAdapter.removeAllFooterView();
                    }
                    // Page 1 replaces the whole list, which is why the refresh and error-retry
                    // listeners reset the page to 1 before loading. Later pages append; the
                    // refresh and load-more spinners are closed at the end of the method in every
                    // case.
                    if (page == 1) {
                        myArticleAdapter.setNewData(list);
                    } else {
                        myArticleAdapter.addData(list);
                        smartRefreshLayout.finishLoadMore();
                    }

                    if (pagingListEntity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        myArticleAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    page++;
                } else {//没有数据
                    if (page == 1) {
                        statusRelativeLayout.showEmptyContent();
                        ((ImageView) statusRelativeLayout.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_exception_noart);
                        ((TextView) statusRelativeLayout.findViewById(R.id.tv_empty)).setText(ResourceUtils.getString(mContext, R.string.empty_noart));

                        // Looks up saved drafts in the local database for the user id stored under
                        // the "SP_ID" preference key. If any exist, one DraftDialog is created
                        // with the draft count, only refreshed through initData on later taps, and
                        // shown unless already visible. With no drafts, the tap goes straight to
                        // the publish page with TYPE "1".
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
                            List draftList = BaseApplication.getDaoSession().queryRaw(DraftEntity.class, " WHERE CUSTOMER_ID = ?", SPUtils.getInstance().getString("SP_ID"));
                            if (draftList != null && draftList.size() > 0) {
                                if (draftDialog == null) {
                                    draftDialog = new DraftDialog(mContext, draftList.size());
                                } else {
                                    draftDialog.initData(draftList.size());
                                }
                                if (!draftDialog.isShowing()) {
                                    draftDialog.show();
                                }
                            } else {
                                ARouter.getInstance().build("/publish/story")
                                        .withString("TYPE", "1")
                                        .navigation();
                            }
                        });
                    }
                }
            } else {
                statusRelativeLayout.showErrorContent();
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getMyOrderData() {
        // The title sets the status filter: "进行中" sends "0", "已完成" sends "1", and any other title
        // sends an empty string. The mode string goes along as the type, so both order modes share
        // this request.
        String business_status = "";
        if (title.equals("进行中")) {
            business_status = "0";
        } else if (title.equals("已完成")) {
            business_status = "1";
        }
        myCollectDataPresenter.getMyOrderData(page, pageSize, business_status, BUSINESS_TYPE);
    }

    @Override
    public void onGetMyOrderData(PagingListEntity pagingListEntity) {
        // Same paging and footer handling as the other callbacks, using allOrderAdapter and an
        // order-specific empty state.
        if (pagingListEntity != null) {
            List list = pagingListEntity.getList();
            if (list != null) {
                if (list.size() > 0) {
                    if (allOrderAdapter.getFooterLayoutCount() >= 1) {
                        allOrderAdapter.removeAllFooterView();
                    }
                    if (page == 1) {
                        allOrderAdapter.setNewData(list);
                    } else {
                        allOrderAdapter.addData(list);
                        smartRefreshLayout.finishLoadMore();
                    }

                    if (pagingListEntity.isHasNextPage()) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        allOrderAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    statusRelativeLayout.showContent();
                    page++;
                } else {
                    if (page == 1) {
                        statusRelativeLayout.showEmptyContent();
                        ((ImageView) statusRelativeLayout.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_exception_noorder);
                        ((TextView) statusRelativeLayout.findViewById(R.id.tv_empty)).setText(ResourceUtils.getString(mContext, R.string.empty_noorder));
                        // Shows loading and reloads orders. The page is still 1 here because an
                        // empty response did not advance it.
                        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
                            statusRelativeLayout.showLoadingContent();
                            getMyOrderData();
                        });
                    }
                }

            } else {
                statusRelativeLayout.showErrorContent();
            }

            // Relabels the host activity's first tab with the size of the list just received, but
            // only while that tab is selected. A response of 10 orders gives 全部（10）, and an empty
            // list gives 0. The cast requires the fragment to be hosted in MyArticleActivity.
            if (list != null && ((MyArticleActivity) getActivity()).tablayout.getSelectedTabPosition() == 0) {
                ((MyArticleActivity) getActivity()).tablayout.getTabAt(0)
                        .setText("全部（" + list.size() + "）");
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }
        // Both spinners are closed on every outcome, matching the other two callbacks.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

}
