/*
 * Connects DraftDialog's iv, tv_title, tv_cancle and tv_ok fields to views found by id under a
 * source view, and nulls them again on unbind.
 */
package com.garmera.company.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class DraftDialog_ViewBinding implements Unbinder {
  private DraftDialog target;

  @UiThread
  public DraftDialog_ViewBinding(DraftDialog target) {
    // A Dialog's views are looked up under its window's decor view, which holds the layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftDialog_ViewBinding(DraftDialog target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so a layout change surfaces at bind time.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails fast.
    this.target = null;

    target.iv = null;
    target.tv_title = null;
    target.tv_cancle = null;
    target.tv_ok = null;
  }
}
