/*
 * Connects VisaHandleExplainFragment to its layout. The constructor finds the TextView tv_content
 * under the given root and stores it in the fragment. unbind clears the field and throws if called
 * again.
 */
package com.garmera.company.module.immigrant.visa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

/**
 * Binds the explanation tab's text under the fragment's root view.
 */
public class VisaHandleExplainFragment_ViewBinding implements Unbinder {
  /**
   * Remains set between construction and unbind. Null means the bindings are already cleared.
   */
  private VisaHandleExplainFragment target;

  @UiThread
  public VisaHandleExplainFragment_ViewBinding(VisaHandleExplainFragment target, View source) {
    this.target = target;

    // A missing tv_content or a non-TextView at that id throws and names the field.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisaHandleExplainFragment target = this.target;
    // Nulling target right after this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
