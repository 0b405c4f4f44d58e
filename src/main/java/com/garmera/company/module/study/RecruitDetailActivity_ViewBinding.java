/*
 * Binds the title container and the content text view of a RecruitDetailActivity, and clears them
 * on unbind. The views are looked up in the window's decor view, or in a given root. Each lookup
 * is required, so a missing id or a view of another class throws with the field named. target is
 * nulled first, so a second unbind throws IllegalStateException.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class RecruitDetailActivity_ViewBinding implements Unbinder {
  private RecruitDetailActivity target;

  @UiThread
  public RecruitDetailActivity_ViewBinding(RecruitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitDetailActivity_ViewBinding(final RecruitDetailActivity target, View source) {
    this.target = target;

    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.tv_content = null;
  }
}
