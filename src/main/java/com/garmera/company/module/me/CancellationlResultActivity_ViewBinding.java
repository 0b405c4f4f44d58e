/*
 * Puts the cancellation result screen's views into the activity's fields and sends taps on tv_ok
 * to onViewClicked; unbind reverses both. The one-argument constructor searches under the window's
 * decor view, so the activity's content must already be set. Binding comes first, and unbind may
 * run only once.
 */
package com.garmera.company.module.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

public class CancellationlResultActivity_ViewBinding implements Unbinder {
  private CancellationlResultActivity target;

  /**
   * Kept only so unbind can detach the click listener after the target's fields have been cleared.
   */
  private View tvOkView;

  @UiThread
  public CancellationlResultActivity_ViewBinding(CancellationlResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationlResultActivity_ViewBinding(final CancellationlResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another type.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // The debouncing listener ignores further clicks that arrive before the current one's frame
    // ends, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationlResultActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.statusRelativeLayout = null;
    target.iv = null;
    target.tv = null;
    target.tv_content = null;
    target.tv_ok = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
