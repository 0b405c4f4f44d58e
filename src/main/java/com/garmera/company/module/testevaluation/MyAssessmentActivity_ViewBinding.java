/*
 * Binds MyAssessmentActivity's title bar and its two clickable rows from a root view, sending both
 * rows' clicks to the shared onViewClicked, which tells them apart by id. unbind nulls the fields
 * and detaches both listeners. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.garmera.company.module.testevaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class MyAssessmentActivity_ViewBinding implements Unbinder {
  private MyAssessmentActivity target;

  /**
   * The two row views are kept separately so unbind can detach each listener after target is
   * cleared.
   */
  private View view2131296758;

  private View view2131296733;

  @UiThread
  public MyAssessmentActivity_ViewBinding(MyAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAssessmentActivity_ViewBinding(final MyAssessmentActivity target, View source) {
    this.target = target;

    View view;
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    // The view is looked up once, then cast to the field type; a missing id or wrong type throws,
    // naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.rl_study, "field 'rl_study' and method 'onViewClicked'");
    target.rl_study = Utils.castView(view, R.id.rl_study, "field 'rl_study'", RelativeLayout.class);
    view2131296758 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps cannot send a second
    // request or navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_immigrant, "field 'rl_immigrant' and method 'onViewClicked'");
    target.rl_immigrant = Utils.castView(view, R.id.rl_immigrant, "field 'rl_immigrant'", RelativeLayout.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssessmentActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.rl_study = null;
    target.rl_immigrant = null;

    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
  }
}
