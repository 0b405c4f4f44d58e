/*
 * Holds the add-progress screen's view references. The constructors look up five views under a
 * root and store them in the activity's fields, and unbind sets those fields back to null. The
 * one-argument form uses the window's decor view as root, so it has to run after the content view
 * is set.
 */
package com.garmera.company.module.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;

/**
 * Binds the add-progress form: title bar, the contract state choice, title and content inputs and
 * the attachment picture.
 */
public class AddOrderProgressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it both to reach the fields and to detect a second call.
   */
  private AddOrderProgressActivity target;

  @UiThread
  public AddOrderProgressActivity_ViewBinding(AddOrderProgressActivity target) {
    // The whole window is the search root here, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderProgressActivity_ViewBinding(AddOrderProgressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that drops or retypes one of these views fails at bind time.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.rg_state = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rg_state'", RadioGroup.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_attachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'iv_attachment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderProgressActivity target = this.target;
    // unbind may run only once; the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views after unbinding.
    target.include_title_rl = null;
    target.rg_state = null;
    target.et_title = null;
    target.et_content = null;
    target.iv_attachment = null;
  }
}
