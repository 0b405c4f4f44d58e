/*
 * Connects TabHomeFragment's annotated fields to the views of its inflated layout, and routes taps
 * on its eight clickable layouts to onViewClicked. The constructor resolves every view by id,
 * assigns it to the fragment and keeps the clickable ones so their listeners can be removed later.
 * unbind reverses all of this once: it clears the fragment's view fields and detaches the
 * listeners, and a second call fails.
 */
package com.garmera.company.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.Banner;

public class TabHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private TabHomeFragment target;

  /**
   * Kept only so unbind can remove the listeners; these views are not otherwise used after
   * binding.
   */
  private View rlHouseView;
  private View rlStudyView;
  private View rlImmigrantView;
  private View rlTourView;
  private View rlHouseMoreView;
  private View rlIvSearchView;
  private View rlHundredAnswersMoreView;
  private View rlSchoolMoreView;

  @UiThread
  public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
    this.target = target;

    View view;
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.fragment_home_banner, "field 'topBanner'", Banner.class);
    // Views that also get a listener are found first and then cast in a separate step, because the
    // untyped view is needed for setOnClickListener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_house, "field 'rlHouse' and method 'onViewClicked'");
    target.rlHouse = Utils.castView(view, R.id.rl_house, "field 'rlHouse'", RelativeLayout.class);
    rlHouseView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_study, "field 'rlStudy' and method 'onViewClicked'");
    target.rlStudy = Utils.castView(view, R.id.rl_study, "field 'rlStudy'", RelativeLayout.class);
    rlStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_immigrant, "field 'rlImmigrant' and method 'onViewClicked'");
    target.rlImmigrant = Utils.castView(view, R.id.rl_immigrant, "field 'rlImmigrant'", RelativeLayout.class);
    rlImmigrantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tour, "field 'rl_tour' and method 'onViewClicked'");
    target.rl_tour = Utils.castView(view, R.id.rl_tour, "field 'rl_tour'", RelativeLayout.class);
    rlTourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looked up, with no listener, because onViewClicked does not list this id.
    target.houseRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_RecyclerView, "field 'houseRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_more, "field 'rl_house_more' and method 'onViewClicked'");
    target.rl_house_more = Utils.castView(view, R.id.rl_house_more, "field 'rl_house_more'", RelativeLayout.class);
    rlHouseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search bar container is bound for the status bar margin; its inner rl_ivSearch is the
    // one that receives taps.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_ivSearch, "field 'rl_ivSearch' and method 'onViewClicked'");
    target.rl_ivSearch = Utils.castView(view, R.id.rl_ivSearch, "field 'rl_ivSearch'", RelativeLayout.class);
    rlIvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hundredAnswers_more, "field 'rl_hundredAnswers_more' and method 'onViewClicked'");
    target.rl_hundredAnswers_more = Utils.castView(view, R.id.rl_hundredAnswers_more, "field 'rl_hundredAnswers_more'", RelativeLayout.class);
    rlHundredAnswersMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hundredAnswersRecyclerView = Utils.findRequiredViewAsType(source, R.id.hundredAnswers_RecyclerView, "field 'hundredAnswersRecyclerView'", RecyclerView.class);
    target.school_banner = Utils.findRequiredViewAsType(source, R.id.school_banner, "field 'school_banner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.rl_school_more, "field 'rl_school_more' and method 'onViewClicked'");
    target.rl_school_more = Utils.castView(view, R.id.rl_school_more, "field 'rl_school_more'", RelativeLayout.class);
    rlSchoolMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fragment loses its view references here, and each clickable view loses its listener, which
   * would otherwise keep a reference to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabHomeFragment target = this.target;
    // Throws on the second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRelativeLayout = null;
    target.smartRefreshLayout = null;
    target.topBanner = null;
    target.rlHouse = null;
    target.rlStudy = null;
    target.rlImmigrant = null;
    target.rl_tour = null;
    target.houseRecyclerView = null;
    target.rl_house_more = null;
    target.rl_search = null;
    target.rl_ivSearch = null;
    target.rl_hundredAnswers_more = null;
    target.hundredAnswersRecyclerView = null;
    target.school_banner = null;
    target.rl_school_more = null;

    // Safe to dereference only because the constructor assigned all eight views; calling unbind on
    // a partly built binding would fail here.
    rlHouseView.setOnClickListener(null);
    rlHouseView = null;
    rlStudyView.setOnClickListener(null);
    rlStudyView = null;
    rlImmigrantView.setOnClickListener(null);
    rlImmigrantView = null;
    rlTourView.setOnClickListener(null);
    rlTourView = null;
    rlHouseMoreView.setOnClickListener(null);
    rlHouseMoreView = null;
    rlIvSearchView.setOnClickListener(null);
    rlIvSearchView = null;
    rlHundredAnswersMoreView.setOnClickListener(null);
    rlHundredAnswersMoreView = null;
    rlSchoolMoreView.setOnClickListener(null);
    rlSchoolMoreView = null;
  }
}
