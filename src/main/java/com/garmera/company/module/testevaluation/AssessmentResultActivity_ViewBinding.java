/*
 * Binds the title container, the status layout and the result list of an AssessmentResultActivity,
 * and nulls them on unbind. By default the views are searched in the window's decor view, or else
 * in a given root. Every lookup is required, so a missing id or a view of another class throws
 * with the field named. target is cleared before the views, so calling unbind twice throws
 * IllegalStateException instead of repeating.
 */
package com.garmera.company.module.testevaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;
import com.sollerix.statusview.StatusRelativeLayout;

public class AssessmentResultActivity_ViewBinding implements Unbinder {
  private AssessmentResultActivity target;

  @UiThread
  public AssessmentResultActivity_ViewBinding(AssessmentResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentResultActivity_ViewBinding(final AssessmentResultActivity target, View source) {
    this.target = target;

    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.recyclerView = null;
  }
}
