/*
 * Connects VisaHandleProcessFragment to its layout. The constructor finds the RecyclerView
 * recyclerView under the given root and assigns it to the fragment. unbind drops that reference
 * and may be called once.
 */
package com.garmera.company.module.immigrant.visa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

/**
 * Binds the process tab's list under the fragment's root view.
 */
public class VisaHandleProcessFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays non-null until unbind runs.
   */
  private VisaHandleProcessFragment target;

  @UiThread
  public VisaHandleProcessFragment_ViewBinding(VisaHandleProcessFragment target, View source) {
    this.target = target;

    // Throws, naming recyclerView, when the root lacks the id or holds another view type there.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisaHandleProcessFragment target = this.target;
    // The early null check makes repeated unbinds throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
