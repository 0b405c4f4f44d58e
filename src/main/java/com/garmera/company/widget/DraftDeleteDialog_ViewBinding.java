/*
 * Connects DraftDeleteDialog's tv_cancle and tv_ok fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the dialog window's decor view.
 */
package com.garmera.company.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class DraftDeleteDialog_ViewBinding implements Unbinder {
  private DraftDeleteDialog target;

  @UiThread
  public DraftDeleteDialog_ViewBinding(DraftDeleteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftDeleteDialog_ViewBinding(DraftDeleteDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view is not a TextView.
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftDeleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.tv_cancle = null;
    target.tv_ok = null;
  }
}
