/*
 * ButterKnife Unbinder for AgreeDialog. Construction looks up the four TextViews by id under a
 * root view and assigns them to the dialog's fields, and unbind() clears those fields again. A
 * binding can be unbound only once.
 */
package com.garmera.company.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class AgreeDialog_ViewBinding implements Unbinder {
  private AgreeDialog target;

  @UiThread
  public AgreeDialog_ViewBinding(AgreeDialog target) {
    // The search root is the dialog window's decor view, so the content view must already be set,
    // as AgreeDialog does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeDialog_ViewBinding(AgreeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is not a TextView.
    target.tv_privacyClause = Utils.findRequiredViewAsType(source, R.id.tv_privacyClause, "field 'tv_privacyClause'", TextView.class);
    target.tv_termsOfService = Utils.findRequiredViewAsType(source, R.id.tv_termsOfService, "field 'tv_termsOfService'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeDialog target = this.target;
    // Clearing target first makes a second unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_privacyClause = null;
    target.tv_termsOfService = null;
    target.tv_cancle = null;
    target.tv_ok = null;
  }
}
