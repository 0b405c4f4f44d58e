/*
 * Binds SpeciesStepActivity's title bar, list and confirm button to their views, and sends taps on
 * the button to the activity's onViewClicked. The constructor fills the activity's fields and
 * keeps the button so that unbind can detach its listener later. unbind then clears every field,
 * and a second call to it throws.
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

public class SpeciesStepActivity_ViewBinding implements Unbinder {
  private SpeciesStepActivity target;

  private View viewTvOk;

  @UiThread
  public SpeciesStepActivity_ViewBinding(SpeciesStepActivity target) {
    // With no source given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeciesStepActivity_ViewBinding(final SpeciesStepActivity target, View source) {
    this.target = target;

    View view;
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the tv_ok field and the click handler. A missing view makes it throw,
    // and the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    viewTvOk = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled on
    // the main thread.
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
    SpeciesStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.recyclerView = null;
    target.tv_ok = null;

    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
