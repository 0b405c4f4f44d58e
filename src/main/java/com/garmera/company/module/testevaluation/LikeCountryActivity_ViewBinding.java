/*
 * Binds LikeCountryActivity's title bar, grid and OK button from a root view and sends OK clicks
 * to onViewClicked; unbind undoes every binding. The one-argument constructor takes the window's
 * decor view as the root to search.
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

public class LikeCountryActivity_ViewBinding implements Unbinder {
  private LikeCountryActivity target;

  /**
   * Kept so unbind can remove the OK button's listener once the target reference is cleared.
   */
  private View view2131296994;

  @UiThread
  public LikeCountryActivity_ViewBinding(LikeCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeCountryActivity_ViewBinding(final LikeCountryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view's type does not match,
    // so layout and fields must agree.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131296994 = view;
    // DebouncingOnClickListener ignores quick repeat taps, so OK cannot start the next screen
    // twice at once.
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
    LikeCountryActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.recyclerView = null;
    target.tv_ok = null;

    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
