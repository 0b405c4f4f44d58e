/*
 * Looks up the two views MainActivity needs by id and stores them in its fields, then clears those
 * fields on unbind.
 */
package com.garmera.company.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garmera.company.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.activity_main_content_fl = Utils.findRequiredViewAsType(source, R.id.activity_main_content_fl, "field 'activity_main_content_fl'", FrameLayout.class);
    target.mainBb = Utils.findRequiredViewAsType(source, R.id.activity_main_bb, "field 'mainBb'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_main_content_fl = null;
    target.mainBb = null;
  }
}
