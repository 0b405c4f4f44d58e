/*
 * Holds view references for a fragment. The constructor looks up two RecyclerViews under the given
 * root view and stores them in the target's fields. unbind clears those fields again so that the
 * fragment no longer holds the views once they are torn down.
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
 * Binds the material tab's two lists under the fragment's root view; its @OnClick lists no ids,
 * so no click listener is set.
 */
public class VisaNeedMaterialFragment_ViewBinding implements Unbinder {
  private VisaNeedMaterialFragment target;

  @UiThread
  public VisaNeedMaterialFragment_ViewBinding(VisaNeedMaterialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout without both lists fails at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_person = Utils.findRequiredViewAsType(source, R.id.recyclerView_person, "field 'recyclerView_person'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisaNeedMaterialFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView_person = null;
  }
}
