/*
 * Binds the views of a MajorActivity layout to its fields, wires the condition row's click to the
 * activity, and undoes both on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root. Every lookup is required, so a missing
 * id or a view of the wrong class throws at bind time, with the field named in the message. unbind
 * must run once, on the UI thread; afterwards the activity's view fields are null.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;

public class MajorActivity_ViewBinding implements Unbinder {
  private MajorActivity target;

  /**
   * Keeps the clickable row so unbind can still detach its listener after the activity reference
   * has been cleared.
   */
  private View viewLlCondition;

  @UiThread
  public MajorActivity_ViewBinding(MajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorActivity_ViewBinding(final MajorActivity target, View source) {
    this.target = target;

    View view;
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    // Fetched untyped first because the same view is both stored in a field and given a click
    // listener; castView then checks that it really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_condition, "field 'll_condition' and method 'onViewClicked'");
    target.ll_condition = Utils.castView(view, R.id.ll_condition, "field 'll_condition'", LinearLayout.class);
    viewLlCondition = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // hands the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.iv_condition = Utils.findRequiredViewAsType(source, R.id.iv_condition, "field 'iv_condition'", ImageView.class);
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", View.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorActivity target = this.target;
    // target is cleared on the next line, so any later unbind fails here instead of nulling fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.ll_condition = null;
    target.tv_condition = null;
    target.iv_condition = null;
    target.view_line = null;
    target.statusRelativeLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // The anonymous listener captured the activity, so removing it from the view drops that last
    // reference.
    viewLlCondition.setOnClickListener(null);
    viewLlCondition = null;
  }
}
