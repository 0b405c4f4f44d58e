/*
 * Binds JobTypeActivity's title bar, grid and OK button from a root view and routes the button's
 * clicks to onViewClicked; unbind clears every field and the listener again. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.garmera.company.module.testevaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class JobTypeActivity_ViewBinding implements Unbinder {
  private JobTypeActivity target;

  /**
   * Holds the OK button so unbind can detach its listener after the target reference is gone.
   */
  private View view2131296994;

  @UiThread
  public JobTypeActivity_ViewBinding(JobTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobTypeActivity_ViewBinding(final JobTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout and fields must stay in step.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131296994 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not navigate
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobTypeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.recyclerView = null;
    target.tv_ok = null;

    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
