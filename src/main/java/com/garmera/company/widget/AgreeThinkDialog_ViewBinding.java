/*
 * Binds AgreeThinkDialog's cancel and OK TextViews by id into its fields and clears them on
 * unbind(), which may run once.
 */
package com.garmera.company.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class AgreeThinkDialog_ViewBinding implements Unbinder {
  private AgreeThinkDialog target;

  @UiThread
  public AgreeThinkDialog_ViewBinding(AgreeThinkDialog target) {
    // The search starts from the window's decor view, which holds the layout set in the dialog's
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeThinkDialog_ViewBinding(AgreeThinkDialog target, View source) {
    this.target = target;

    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeThinkDialog target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind() throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancle = null;
    target.tv_ok = null;
  }
}
