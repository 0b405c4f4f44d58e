/*
 * Assigns DraftActivity's single title-bar field at bind time and clears it again in unbind; there
 * are no click bindings to undo.
 */
package com.garmera.company.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

/**
 * Binds the draft list screen's title bar; the list itself lives in the hosted DraftFragment.
 */
public class DraftActivity_ViewBinding implements Unbinder {
  private DraftActivity target;

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks include_title_rl or if that view is not a RelativeLayout.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
  }
}
