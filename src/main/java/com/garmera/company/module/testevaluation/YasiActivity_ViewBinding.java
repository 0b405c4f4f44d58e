/*
 * Binds the activity's three views by id and routes OK-button clicks to onViewClicked. unbind
 * undoes this and may run only once.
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

public class YasiActivity_ViewBinding implements Unbinder {
  private YasiActivity target;

  private View tvOkView;

  @UiThread
  public YasiActivity_ViewBinding(YasiActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasiActivity_ViewBinding(final YasiActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has another type.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // Butterknife's debouncing listener swallows rapid repeat clicks, so onViewClicked is not run
    // twice for one burst of taps.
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
    YasiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.recyclerView = null;
    target.tv_ok = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // listener.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
