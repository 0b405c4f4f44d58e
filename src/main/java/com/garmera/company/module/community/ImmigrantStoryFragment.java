/*
 * Shows one of three paged community lists inside a lazily loaded tab, choosing the adapter,
 * layout and detail route from the title passed to newInstance. The first time the tab becomes
 * visible, init builds the presenter and the list, then getListImmigrantStory asks the presenter
 * for page `page`, adding the parent TabCommunityFragment's sortType and countryId. The presenter
 * answers through onGetListImmigrantStory, which fills or extends the adapter and advances `page`.
 * Pull-to-refresh, the empty-view tap and screenSearch restart at page 1, while load-more reuses
 * the current counter. In the staggered story list, a tap on the praise icon goes through
 * postPraiseStory, and onPostPraiseStory edits that item in place.
 */
package com.garmera.company.module.community;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.AbroadGuideAdapter;
import com.garmera.company.adapter.ImmigrantStoryAdapter;
import com.garmera.company.adapter.NewsCommunityAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.ImmigrantStoryDetailEntity;
import com.garmera.company.entity.ImmigrantStoryEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.module.community.iview.ImmigrantStoryDataView;
import com.garmera.company.module.community.presenter.ImmigrantStoryDataPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ImmigrantStoryFragment extends LazyFragment implements ImmigrantStoryDataView {

    /**
     * Argument key for the tab title. Every branch in init and onGetListImmigrantStory compares
     * the stored value against the same three literals, so the title must match one of them
     * exactly for any list to appear.
     */
    private static final String KEY = "title";
    private ImmigrantStoryDataPresenter presenter;
    /**
     * Next page to request, starting at 1. It rises only after a non-empty page arrives, so an
     * empty or failed load-more asks for the same page again. For example, after the first page
     * succeeds it is 2, and the next load-more requests page 2.
     */
    private int page = 1;
    /**
     * Sent with every request. Whether more pages exist comes from the response's hasNextPage, not
     * from comparing the item count with this value.
     */
    private int pageSize = 10;
    /**
     * Argument flag read on each later visibility change. When it is true, the list reloads from
     * page 1 and the flag is cleared, so one setting causes one reload.
     */
    private static final String ISNEEDREFRE = "ISNEEDREFRE";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;

    /**
     * init creates only the adapter that matches the title and the other two stay null, so each
     * one is used only inside the branch for its own title.
     */
    private ImmigrantStoryAdapter immigrantStoryAdapter;
    private NewsCommunityAdapter newsCommunityAdapter;
    private AbroadGuideAdapter abroadGuideAdapter;


    /**
     * The title goes into the arguments bundle, which later also carries ISNEEDREFRE, so both
     * values live in the same place the framework keeps for the fragment.
     */
    public static ImmigrantStoryFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        ImmigrantStoryFragment fragment = new ImmigrantStoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_immigrant_story);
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
     * The first visible call (isFirst comes from LazyFragment) builds everything and clears the
     * refresh flag. Later visible calls reload only when the flag has been set to true. Becoming
     * hidden does nothing, and forceRefresh is not consulted.
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean forceRefresh) {
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
            getArguments().putBoolean(ISNEEDREFRE, false);
        } else {
            if (isVisibleToUser) {
                if (getArguments().getBoolean(ISNEEDREFRE)) {
                    screenSearch();
                    getArguments().putBoolean(ISNEEDREFRE, false);
                }
            }
        }
    }

    private void init() {
        // The presenter is created before any request, because getListImmigrantStory calls it
        // directly.
        presenter = new ImmigrantStoryDataPresenter();
        presenter.setViewer(this);

        // Stories use a two-column staggered grid and also listen for taps on the praise icon. The
        // other two titles use a single-column list with item taps only. Every branch opens its
        // detail route with the item's id under the key ID.
        if (getArguments().getString(KEY).equals("海外故事")) {
            immigrantStoryAdapter = new ImmigrantStoryAdapter();
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setAdapter(immigrantStoryAdapter);
            immigrantStoryAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/story/detail")
                        .withString("ID", immigrantStoryAdapter.getItem(position).getId()).navigation();
            });
            immigrantStoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_praiseState) {
                    postPraiseStory(immigrantStoryAdapter.getItem(position).getId(), position);
                }
            });
        } else if (getArguments().getString(KEY).equals("海外头条")) {
            newsCommunityAdapter = new NewsCommunityAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(newsCommunityAdapter);
            newsCommunityAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/news/detail")
                        .withString("ID", newsCommunityAdapter.getItem(position).getId()).navigation();
            });
        } else if (getArguments().getString(KEY).equals("出国指南")) {
            abroadGuideAdapter = new AbroadGuideAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(abroadGuideAdapter);
            abroadGuideAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/abroad/guide")
                        .withString("ID", abroadGuideAdapter.getItem(position).getId()).navigation();
            });
        }
        // The loading state is shown before the first request, and the response callback later
        // replaces it with content, empty or error.
        statusRelativeLayout.showLoadingContent();
        getListImmigrantStory();
        // Refresh resets to page 1 so the response replaces the adapter data. Load-more keeps page
        // as the last successful response left it, so its result is appended.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListImmigrantStory();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getListImmigrantStory();
        });
        // Tapping the empty view restarts from page 1. onGetListImmigrantStory later registers its
        // own listener on the same view for the empty case, which replaces this one.
        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
            page = 1;
            getListImmigrantStory();
        });
    }

    @Override
    public void onError(String text) {
        super.onError(text);
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }

    /**
     * Requires the parent fragment to be a TabCommunityFragment. Its sortType and countryId are
     * read on every call, so filter changes there take effect on the next request.
     */
    @Override
    public void getListImmigrantStory() {
        presenter.getListImmigrantStory(page, pageSize, getArguments().getString(KEY), ((TabCommunityFragment) getParentFragment()).sortType, ((TabCommunityFragment) getParentFragment()).countryId);
    }

    /**
     * Each title branch applies the same steps. A non-empty page removes the end-of-list footer
     * and replaces the data on page 1 or appends it otherwise. It then keeps load-more on when
     * hasNextPage is true, or adds the footer and turns load-more off when it is false, and
     * finally advances page. Example: page 1 returns 10 items with hasNextPage true, so page
     * becomes 2 and load-more stays on. Page 2 then returns 4 items with hasNextPage false, so
     * they are appended, the footer appears and page becomes 3.
     */
    @Override
    public void onGetListImmigrantStory(PagingListEntity entity) {
        if (entity != null) {
            if (getArguments().getString(KEY).equals("海外故事")) {
                List<ImmigrantStoryEntity> list = entity.getList();
                if (list != null) {
                    if (list.size() > 0) {
                        // The old footer is removed first so that appended items do not end up
                        // below an earlier end-of-list footer.
                        if (immigrantStoryAdapter.getFooterLayoutCount() >= 1) {
                            immigrantStoryAdapter.removeAllFooterView();
                        }
                        if (page == 1) {
                            immigrantStoryAdapter.setNewData(list);
                        } else {
                            immigrantStoryAdapter.addData(list);
                            smartRefreshLayout.finishLoadMore();
                        }
                        if (entity.isHasNextPage()) {
                            smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            immigrantStoryAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        statusRelativeLayout.showContent();
                        page++;
                    } else {
                        // An empty first page shows the empty state with a retry that keeps page
                        // at 1. An empty later page changes nothing except stopping the spinners
                        // at the end.
                        if (page == 1) {
                            statusRelativeLayout.showEmptyContent();
                            statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                                statusRelativeLayout.showLoadingContent();
                                getListImmigrantStory();
                            });
                        }
                    }
                } else {
                    // A null list is handled like a null response: the error state is shown and
                    // page is left unchanged.
                    statusRelativeLayout.showErrorContent();
                }
            } else if (getArguments().getString(KEY).equals("海外头条")) {
                // Same steps as the story branch, with a raw List handed to the news adapter.
                List list = entity.getList();
                if (list != null) {
                    if (list.size() > 0) {
                        if (newsCommunityAdapter.getFooterLayoutCount() >= 1) {
                            newsCommunityAdapter.removeAllFooterView();
                        }
                        if (page == 1) {
                            newsCommunityAdapter.setNewData(list);
                        } else {
                            newsCommunityAdapter.addData(list);
                            smartRefreshLayout.finishLoadMore();
                        }
                        if (entity.isHasNextPage()) {
                            smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            newsCommunityAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        statusRelativeLayout.showContent();
                        page++;
                    } else {
                        if (page == 1) {
                            statusRelativeLayout.showEmptyContent();
                            statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                                statusRelativeLayout.showLoadingContent();
                                getListImmigrantStory();
                            });
                        }
                    }
                } else {
                    statusRelativeLayout.showErrorContent();
                }
            } else if (getArguments().getString(KEY).equals("出国指南")) {
                // Same steps again, for the guide adapter.
                List list = entity.getList();
                if (list != null) {
                    if (list.size() > 0) {
                        if (abroadGuideAdapter.getFooterLayoutCount() >= 1) {
                            abroadGuideAdapter.removeAllFooterView();
                        }
                        if (page == 1) {
                            abroadGuideAdapter.setNewData(list);
                        } else {
                            abroadGuideAdapter.addData(list);
                            smartRefreshLayout.finishLoadMore();
                        }
                        if (entity.isHasNextPage()) {
                            smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            abroadGuideAdapter.addFooterView(CommonUtil.getFooterView(getActivity(), recyclerView));
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        statusRelativeLayout.showContent();
                        page++;
                    } else {
                        if (page == 1) {
                            statusRelativeLayout.showEmptyContent();
                            statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
                                statusRelativeLayout.showLoadingContent();
                                getListImmigrantStory();
                            });
                        }
                    }
                } else {
                    statusRelativeLayout.showErrorContent();
                }
            }
        } else {
            statusRelativeLayout.showErrorContent();
        }
        // Always reached, so the refresh and load-more spinners stop on success, empty and error
        // alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onPostImmigrantStoryDetail(ImmigrantStoryDetailEntity entity) {

    }

    @Override
    public void postImmigrantStoryDetail() {

    }

    /**
     * The adapter position is passed along with the id so that onPostPraiseStory, which receives a
     * position, can update that row.
     */
    @Override
    public void postPraiseStory(String id, int position) {
        presenter.postPraiseStory(id, position);
    }

    /**
     * Applies the returned praise state to the tapped story without reloading the list. "1" sets
     * the state and adds one to the count, so "3" becomes "4". "0" clears the state and subtracts
     * one but never goes below zero, so "0" stays "0". Any other value leaves the item unchanged,
     * though the row is still redrawn. Only immigrantStoryAdapter is used, matching the only
     * branch that wires the praise icon.
     */
    @Override
    public void onPostPraiseStory(PraiseEntity entity, int position) {
        if (entity != null) {
            ImmigrantStoryEntity immigrantStoryEntity = immigrantStoryAdapter.getItem(position);
            String praise = entity.getPraise();
            if (praise.equals("1")) {
                immigrantStoryEntity.setPraiseStatus("1");
                immigrantStoryEntity.setPraiseNum(String.valueOf(Integer.parseInt(immigrantStoryEntity.getPraiseNum()) + 1));
                ToastUtil.showToast(R.string.toast_praise_success);
            } else if (praise.equals("0")) {
                immigrantStoryEntity.setPraiseStatus("0");
                if (Integer.parseInt(immigrantStoryEntity.getPraiseNum()) - 1 >= 0) {
                    immigrantStoryEntity.setPraiseNum(String.valueOf(Integer.parseInt(immigrantStoryEntity.getPraiseNum()) - 1));
                } else {
                    immigrantStoryEntity.setPraiseNum("0");
                }
                ToastUtil.showToast(R.string.toast_praise_cancle);
            }
            // Passes the edited item as a payload for just that position, so only the tapped row
            // is rebound.
            immigrantStoryAdapter.notifyItemChanged(position, immigrantStoryEntity);
        }
    }

    /**
     * Reloads from page 1 with the loading state showing. onVisibleToUserChanged calls this when
     * the refresh flag is set.
     */
    public void screenSearch() {
        page = 1;
        statusRelativeLayout.showLoadingContent();
        getListImmigrantStory();
    }
}
