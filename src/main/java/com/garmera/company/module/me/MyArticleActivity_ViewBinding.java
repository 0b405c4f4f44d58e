/*
 * Binds the title bar, TabLayout and ViewPager of MyArticleActivity's layout into its fields by
 * resource id, and throws if any view is missing or has another class. unbind() sets those fields
 * back to null. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. A second unbind() throws because target is cleared first.
 */
package com.garmera.company.module.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class MyArticleActivity_ViewBinding implements Unbinder {
  private MyArticleActivity target;

  @UiThread
  public MyArticleActivity_ViewBinding(MyArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyArticleActivity_ViewBinding(MyArticleActivity target, View source) {
    this.target = target;

    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.tablayout = null;
    target.vp = null;
  }
}
