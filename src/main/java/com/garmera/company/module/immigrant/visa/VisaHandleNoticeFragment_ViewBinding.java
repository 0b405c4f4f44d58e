/*
 * Connects VisaHandleNoticeFragment to its layout. The constructor looks up tv_content as a
 * TextView under the root and assigns it. unbind clears the reference and works only once.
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
 * Binds the notice tab's text under the fragment's root view.
 */
public class VisaHandleNoticeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose field is filled. It is set to null in unbind.
   */
  private VisaHandleNoticeFragment target;

  @UiThread
  public VisaHandleNoticeFragment_ViewBinding(VisaHandleNoticeFragment target, View source) {
    this.target = target;

    // Required lookup: absence or a wrong view type stops binding with an exception.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisaHandleNoticeFragment target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
