/*
 * Connects ImmigrantDetailMoneyFragment to its layout. The constructor finds the RecyclerView with
 * id recyclerView under the given root and puts it into the fragment's field. unbind releases that
 * reference and accepts exactly one call.
 */
package com.garmera.company.module.immigrant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

/**
 * Binds the fee tab's list under the fragment's root view.
 */
public class ImmigrantDetailMoneyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the view. It becomes null once unbind has run.
   */
  private ImmigrantDetailMoneyFragment target;

  @UiThread
  public ImmigrantDetailMoneyFragment_ViewBinding(ImmigrantDetailMoneyFragment target, View source) {
    this.target = target;

    // The lookup is required, so a missing id or a view that is not a RecyclerView throws and
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmigrantDetailMoneyFragment target = this.target;
    // Guards against double unbinding: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
