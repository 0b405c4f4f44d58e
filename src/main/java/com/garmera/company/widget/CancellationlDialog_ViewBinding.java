/*
 * Binds CancellationlDialog's cancel and OK TextViews by id into its fields and releases them on
 * unbind(), which may be called once.
 */
package com.garmera.company.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class CancellationlDialog_ViewBinding implements Unbinder {
  private CancellationlDialog target;

  @UiThread
  public CancellationlDialog_ViewBinding(CancellationlDialog target) {
    // The one-argument form searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationlDialog_ViewBinding(CancellationlDialog target, View source) {
    this.target = target;

    // A missing or mistyped view stops binding with an exception that names the field.
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationlDialog target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancle = null;
    target.tv_ok = null;
  }
}
