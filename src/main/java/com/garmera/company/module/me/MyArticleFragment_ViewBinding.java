/*
 * Holds view references for the articles list fragment. The constructor finds the refresh layout,
 * the list and the status container under the fragment's root view and stores them in the target.
 * unbind nulls the same three fields, so the fragment does not keep its views after they are torn
 * down.
 */
package com.garmera.company.module.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

/**
 * Binds the my-articles/collections list fragment's views under the fragment's root view.
 */
public class MyArticleFragment_ViewBinding implements Unbinder {
  private MyArticleFragment target;

  @UiThread
  public MyArticleFragment_ViewBinding(MyArticleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails when binding.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArticleFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared only after this binding has dropped its own reference to the target.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.statusRelativeLayout = null;
  }
}
