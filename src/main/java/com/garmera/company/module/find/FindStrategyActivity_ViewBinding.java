/*
 * Binds FindStrategyActivity's view fields by id from a root view, sends clicks on iv_back and
 * ll_country to onViewClicked, and undoes both in unbind. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required, so a missing id or a view of the
 * wrong type fails at once with an exception naming the field. unbind clears the fields and the
 * two click listeners and can run only once.
 */
package com.garmera.company.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindStrategyActivity_ViewBinding implements Unbinder {
  private FindStrategyActivity target;

  /**
   * This keeps the back button so unbind can remove its click listener.
   */
  private View view2131296503;

  /**
   * This keeps the country selector so unbind can remove its click listener.
   */
  private View view2131296595;

  @UiThread
  public FindStrategyActivity_ViewBinding(FindStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindStrategyActivity_ViewBinding(final FindStrategyActivity target, View source) {
    this.target = target;

    View view;
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296503 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_country, "field 'll_country' and method 'onViewClicked'");
    target.ll_country = Utils.castView(view, R.id.ll_country, "field 'll_country'", LinearLayout.class);
    view2131296595 = view;
    // The country selector shares onViewClicked with the back button, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindStrategyActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.statusRelativeLayout = null;
    target.rl_title = null;
    target.iv_back = null;
    target.tv_title = null;
    target.ll_country = null;
    target.tv_country = null;
    target.iv_country = null;
    target.rl_search = null;
    target.et_search = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the two views from holding a reference to the activity through
    // the anonymous click handlers.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
