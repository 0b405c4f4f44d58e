/*
 * Connects ImmigrantDetailApplyFragment to its layout. The constructor finds the required TextView
 * tv_content under the given root and stores it in the fragment. unbind clears that field and can
 * run only once per binding.
 */
package com.garmera.company.module.immigrant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

/**
 * Binds the apply-condition tab's text under the fragment's root view.
 */
public class ImmigrantDetailApplyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and null afterwards to mark the binding as cleared.
   */
  private ImmigrantDetailApplyFragment target;

  @UiThread
  public ImmigrantDetailApplyFragment_ViewBinding(ImmigrantDetailApplyFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the root has no such id or the view is not a TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmigrantDetailApplyFragment target = this.target;
    // A second unbind throws here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
