/*
 * Binds SetActivity's layout views to its fields and sends clicks on five of them to
 * target.onViewClicked, and unbind reverses all of it. The two-argument constructor finds each
 * view by id under source, casts it to the field's type and stores it on target. Clickable views
 * are also kept in this binder's own fields, so unbind can still detach their listeners after
 * target's fields are cleared. Every lookup is required, so the layout must already be inflated.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.garmera.company.module.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null marks a binder that has already been
   * unbound.
   */
  private SetActivity target;

  /**
   * These five fields keep the clickable views apart from target's fields, so unbind can remove
   * each click listener after it has nulled those fields.
   */
  private View view2131296581;

  private View view2131296582;

  private View view2131296587;

  private View view2131296586;

  private View view2131296971;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the activity's whole window through its decor view, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // include_title_rl is only stored and gets no listener.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onViewClicked'");
    target.ll_about = Utils.castView(view, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    view2131296581 = view;
    // All five listeners call the same onViewClicked with the clicked view, which lets the
    // activity tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appVersion, "field 'll_appVersion' and method 'onViewClicked'");
    target.ll_appVersion = Utils.castView(view, R.id.ll_appVersion, "field 'll_appVersion'", LinearLayout.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_appVersion and tv_cache are display-only, so they are looked up and cast in one step with
    // no listener.
    target.tv_appVersion = Utils.findRequiredViewAsType(source, R.id.tv_appVersion, "field 'tv_appVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'onViewClicked'");
    target.ll_clean = Utils.castView(view, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancellation, "field 'll_cancellation' and method 'onViewClicked'");
    target.ll_cancellation = Utils.castView(view, R.id.ll_cancellation, "field 'll_cancellation'", LinearLayout.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    view2131296971 = view;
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
    SetActivity target = this.target;
    // Checking the local copy before nulling the field makes a second unbind fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.ll_about = null;
    target.ll_appVersion = null;
    target.tv_appVersion = null;
    target.ll_clean = null;
    target.tv_cache = null;
    target.ll_cancellation = null;
    target.tv_logout = null;

    // Each anonymous listener captures target, so clearing the listeners drops those references to
    // the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
