/*
 * Binds ImmigrantActivity's title layout, tab bar and pager from a source view, by default the
 * window's decor view. It routes clicks on the title-bar right icon to onViewClicked, and unbind
 * reverses all of it.
 */
package com.garmera.company.module.immigrant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class ImmigrantActivity_ViewBinding implements Unbinder {
  private ImmigrantActivity target;

  private View view2131296487;

  @UiThread
  public ImmigrantActivity_ViewBinding(ImmigrantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmigrantActivity_ViewBinding(final ImmigrantActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or has the wrong type, so the
    // layout must contain all three.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.include_title_right_main_iv, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener from this same view.
    view2131296487 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmigrantActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.tablayout = null;
    target.vp = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
