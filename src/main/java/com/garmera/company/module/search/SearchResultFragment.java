/*
 * Shows one category of search results (the category is picked by the title passed to newInstance)
 * as a paged list with pull-to-refresh and load-more. The first time the fragment becomes visible
 * it builds the presenter and the one adapter that fits its title, then asks for page 1 using the
 * query text held by the host SearchActivity. Each response comes back through onGetSearchInfo,
 * which replaces or appends rows, moves the page counter on and switches the status layout between
 * loading, content, empty and error. The page field and the arguments Bundle are the shared state:
 * page decides between replace and append, and the Bundle carries the title, the type id and a
 * pending-refresh flag.
 */
package com.garmera.company.module.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.SearchResultEntity;
import com.garmera.company.module.search.adapter.SearchAbroadGuideAdapter;
import com.garmera.company.module.search.adapter.SearchHouseAdapter;
import com.garmera.company.module.search.adapter.SearchHundredAnswersAdapter;
import com.garmera.company.module.search.adapter.SearchImmigrantAdapter;
import com.garmera.company.module.search.adapter.SearchNewsAdapter;
import com.garmera.company.module.search.adapter.SearchStoryAdapter;
import com.garmera.company.module.search.adapter.SearchStudyAdapter;
import com.garmera.company.module.search.adapter.SearchTourAdapter;
import com.garmera.company.module.search.adapter.SearchVisaAdapter;
import com.garmera.company.module.search.iview.SearchDataView;
import com.garmera.company.module.search.presenter.SearchDataPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchResultFragment extends LazyFragment implements SearchDataView {


  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.statusRelativeLayout)
  StatusRelativeLayout statusRelativeLayout;

  private SearchDataPresenter searchDataPresenter;
  /**
   * page is the next page to request. It starts at 1 and goes up only after a non-empty response.
   * pageSize is sent with every request and is never changed here.
   */
  private int page = 1, pageSize = 10;

  /**
   * Only the adapter for this fragment's title is ever created in init, so the other eight fields
   * stay null for the fragment's whole life.
   */
  private SearchImmigrantAdapter searchImmigrantAdapter;
  private SearchHouseAdapter searchHouseAdapter;
  private SearchStudyAdapter searchStudyAdapter;
  private SearchTourAdapter searchTourAdapter;
  private SearchVisaAdapter searchVisaAdapter;
  private SearchAbroadGuideAdapter searchAbroadGuideAdapter;
  private SearchNewsAdapter searchNewsAdapter;
  private SearchHundredAnswersAdapter searchHundredAnswersAdapter;
  private SearchStoryAdapter searchStoryAdapter;


  /**
   * Keys into the fragment's arguments Bundle: the display title, the numeric type id sent to the
   * presenter, and a flag asking for a fresh search the next time the fragment is shown.
   */
  private static final String KEY = "title";
  private static final String TYPEID = "TYPEID";
  private static final String ISNEEDREFRE = "ISNEEDREFRE";

  /**
   * The title both picks the type id here and picks the adapter in init, so the same nine strings
   * must match in both switches. A title outside these cases leaves TYPEID unset, so getString
   * later returns null for it. A null title throws NullPointerException at the switch.
   */
  public static SearchResultFragment newInstance(String title) {
    Bundle bundle = new Bundle();
    bundle.putString(KEY, title);
    switch (title) {
      case "移民":
        bundle.putString(TYPEID, "1");
        break;
      case "置业":
        bundle.putString(TYPEID, "2");
        break;
      case "留学":
        bundle.putString(TYPEID, "3");
        break;
      case "微留学":
        bundle.putString(TYPEID, "12");
        break;
      case "签证":
        bundle.putString(TYPEID, "7");
        break;
      case "出国指南":
        bundle.putString(TYPEID, "9");
        break;
      case "海外课堂":
        bundle.putString(TYPEID, "10");
        break;
      case "海外头条":
        bundle.putString(TYPEID, "4");
        break;
      case "海外故事":
        bundle.putString(TYPEID, "5");
        break;
    }
    SearchResultFragment fragment = new SearchResultFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initView(Bundle bundle) {
    setContentView(R.layout.fragment_search_result);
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
  public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeForceReLoad) {
    // isFirst is not declared here, so it comes from LazyFragment. On the first visible call the
    // full setup runs, and any refresh request made before then is dropped, because init already
    // runs a fresh search.
    if (isVisibleToUser && isFirst) {
      isFirst = false;
      init();
      // clear the pending-refresh flag
      getArguments().putBoolean(ISNEEDREFRE, false);
    } else {
      // After the first showing, a search runs again only when the fragment becomes visible and
      // something has set the pending-refresh flag. The flag is then cleared, so hiding and
      // showing the tab again does not search twice.
      if (isVisibleToUser) {
        if (getArguments().getBoolean(ISNEEDREFRE)) {
          screenSearch();
          // clear the pending-refresh flag
          getArguments().putBoolean(ISNEEDREFRE, false);
        }
      }

    }
  }


  /**
   * Must run after the view is bound, because it touches recyclerView, smartRefreshLayout and
   * statusRelativeLayout. It assumes the host activity is a SearchActivity, and the casts below
   * throw ClassCastException if it is not.
   */
  private void init() {
    searchDataPresenter = new SearchDataPresenter();
    searchDataPresenter.setViewer(this);
    statusRelativeLayout.showLoadingContent();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);

    switch (getArguments().getString(KEY)) {
      case "移民":
        searchImmigrantAdapter = new SearchImmigrantAdapter();
        recyclerView.setAdapter(searchImmigrantAdapter);
        // Each row click opens a detail route and passes the clicked item's id under the key "ID".
        // Every category uses the same pattern with its own route path.
        searchImmigrantAdapter.setOnItemClickListener(
            (adapter, view, position) -> ARouter.getInstance().build("/immigrant/detail")
                .withString("ID", searchImmigrantAdapter.getItem(position).getId())
                .navigation());
        break;
      case "置业":
        searchHouseAdapter = new SearchHouseAdapter();
        recyclerView.setAdapter(searchHouseAdapter);
        searchHouseAdapter.setOnItemClickListener(
            (adapter, view, position) -> ARouter.getInstance().build("/house/detail")
                .withString("ID", searchHouseAdapter.getItem(position).getId())
                .navigation());
        break;
      case "留学":
        searchStudyAdapter = new SearchStudyAdapter();
        recyclerView.setAdapter(searchStudyAdapter);
        searchStudyAdapter.setOnItemClickListener(
            (adapter, view, position) -> ARouter.getInstance().build("/study/detail")
                .withString("ID", searchStudyAdapter.getItem(position).getId())
                .navigation());
        break;
      case "微留学":
        searchTourAdapter = new SearchTourAdapter();
        recyclerView.setAdapter(searchTourAdapter);
        searchTourAdapter.setOnItemClickListener(
            (adapter, view, position) -> ARouter.getInstance().build("/tour/detail")
                .withString("ID", searchTourAdapter.getItem(position).getId())
                .navigation());
        break;
      case "签证":
        searchVisaAdapter = new SearchVisaAdapter();
        recyclerView.setAdapter(searchVisaAdapter);
        searchVisaAdapter.setOnItemClickListener(
            (adapter, view, position) -> ARouter.getInstance().build("/visa/detail")
                .withString("ID", searchVisaAdapter.getItem(position).getId())
                .navigation());
        break;
      case "出国指南":
        searchAbroadGuideAdapter = new SearchAbroadGuideAdapter();
        recyclerView.setAdapter(searchAbroadGuideAdapter);
        searchAbroadGuideAdapter.setOnItemClickListener(
            (adapter, view, position) -> ARouter.getInstance().build("/abroad/guide")
                .withString("ID", searchAbroadGuideAdapter.getItem(position).getId())
                .navigation());
        break;
      case "海外课堂":
        searchHundredAnswersAdapter = new SearchHundredAnswersAdapter();
        recyclerView.setAdapter(searchHundredAnswersAdapter);
        searchHundredAnswersAdapter.setOnItemClickListener(
            (adapter, view, position) -> ARouter.getInstance().build("/hundredanswers/detail")
                .withString("ID", searchHundredAnswersAdapter.getItem(position).getId())
                .navigation());
        break;
      case "海外头条":
        searchNewsAdapter = new SearchNewsAdapter();
        recyclerView.setAdapter(searchNewsAdapter);
        searchNewsAdapter.setOnItemClickListener(
            (adapter, view, position) -> ARouter.getInstance().build("/news/detail")
                .withString("ID", searchNewsAdapter.getItem(position).getId())
                .navigation());
        break;
      case "海外故事":
        searchStoryAdapter = new SearchStoryAdapter();
        recyclerView.setAdapter(searchStoryAdapter);
        searchStoryAdapter.setOnItemClickListener(
            (adapter, view, position) -> ARouter.getInstance().build("/story/detail")
                .withString("ID", searchStoryAdapter.getItem(position).getId())
                .navigation());
        break;
    }

    // The first request uses page 1, because page has not been advanced yet.
    getSearchInfo(((SearchActivity) getActivity()).searchContent);
    // Pull-to-refresh resets page to 1, so the response replaces the list instead of adding to it.
    smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
      page = 1;
      getSearchInfo(((SearchActivity) getActivity()).searchContent);
    });
    // Load-more does not touch page: it was already moved on after the last successful response.
    // For example, after page 1 returns rows, page is 2 and load-more asks for page 2.
    smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
      getSearchInfo(((SearchActivity) getActivity()).searchContent);
    });
    // Tapping the empty-state image retries from page 1. onGetSearchInfo may later swap this
    // listener for one that skips the reset.
    statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
      page = 1;
      statusRelativeLayout.showLoadingContent();
      getSearchInfo(((SearchActivity) getActivity()).searchContent);
    });
  }


  @Override
  public void getSearchInfo(String searchContent) {
    searchDataPresenter.getSearchInfo(searchContent, page, pageSize, getArguments().getString(TYPEID));
  }

  @Override
  public void onGetSearchInfo(PagingListEntity<SearchResultEntity> entity) {
    if (entity != null) {
      List<SearchResultEntity> searchResultEntityList = entity.getList();
      if (searchResultEntityList != null) {
        if (searchResultEntityList.size() > 0) {
          // Page 1 replaces whatever the adapter held, so a refresh or a new search wipes earlier
          // results. Later pages are appended below.
          if (page == 1) {
            switch (getArguments().getString(KEY)) {
              case "移民":
                searchImmigrantAdapter.setNewData(searchResultEntityList);
                break;
              case "置业":
                searchHouseAdapter.setNewData(searchResultEntityList);
                break;
              case "留学":
                searchStudyAdapter.setNewData(searchResultEntityList);
                break;
              case "微留学":
                searchTourAdapter.setNewData(searchResultEntityList);
                break;
              case "签证":
                searchVisaAdapter.setNewData(searchResultEntityList);
                break;
              case "出国指南":
                searchAbroadGuideAdapter.setNewData(searchResultEntityList);
                break;
              case "海外课堂":
                searchHundredAnswersAdapter.setNewData(searchResultEntityList);
                break;
              case "海外头条":
                searchNewsAdapter.setNewData(searchResultEntityList);
                break;
              case "海外故事":
                searchStoryAdapter.setNewData(searchResultEntityList);
                break;
            }
          } else {
            switch (getArguments().getString(KEY)) {
              case "移民":
                searchImmigrantAdapter.addData(searchResultEntityList);
                break;
              case "置业":
                searchHouseAdapter.addData(searchResultEntityList);
                break;
              case "留学":
                searchStudyAdapter.addData(searchResultEntityList);
                break;
              case "微留学":
                searchTourAdapter.addData(searchResultEntityList);
                break;
              case "签证":
                searchVisaAdapter.addData(searchResultEntityList);
                break;
              case "出国指南":
                searchAbroadGuideAdapter.addData(searchResultEntityList);
                break;
              case "海外课堂":
                searchHundredAnswersAdapter.addData(searchResultEntityList);
                break;
              case "海外头条":
                searchNewsAdapter.addData(searchResultEntityList);
                break;
              case "海外故事":
                searchStoryAdapter.addData(searchResultEntityList);
                break;
            }
            smartRefreshLayout.finishLoadMore();
          }
          // Load-more stays enabled only while the server reports another page, which stops
          // requests after the last page.
          if (entity.isHasNextPage()) {
            smartRefreshLayout.setEnableLoadMore(true);
          } else {
            smartRefreshLayout.setEnableLoadMore(false);
          }
          statusRelativeLayout.showContent();
          // The counter moves on only after rows actually arrived. Example: page 3 returns 10
          // rows, so page becomes 4 and the next load-more asks for 4. An empty page leaves it
          // unchanged.
          page += 1;
        } else {
          // An empty list on page 1 shows the empty state. An empty list on a later page changes
          // nothing on screen: the load-more spinner just stops at the end of this method.
          if (page == 1) {
            statusRelativeLayout.showEmptyContent();
            // page is still 1 on this branch, so this retry listener can skip the reset and fetch
            // page 1 directly.
            statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, view -> {
              statusRelativeLayout.showLoadingContent();
              getSearchInfo(((SearchActivity) getActivity()).searchContent);
            });
          }
        }
      } else {
        // Both a null list and a null entity are shown as an error rather than as an empty result.
        statusRelativeLayout.showErrorContent();
      }
    } else {
      statusRelativeLayout.showErrorContent();
    }
    // Both indicators are stopped on every path, including errors, so a refresh or load-more
    // spinner never stays running after a response.
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
  }

  /**
   * Starts the current category's search over from page 1 with the query the activity holds now.
   * Called from onVisibleToUserChanged when the pending-refresh flag is set, and it is also public
   * for outside callers.
   */
  public void screenSearch() {
    page = 1;
    statusRelativeLayout.showLoadingContent();
    getSearchInfo(((SearchActivity) getActivity()).searchContent);
  }


}
