/*
 * Connects each view field of SignProjectActivity to the view with the matching id and sends
 * clicks on tv_ok to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set. Calling unbind a second time
 * throws.
 */
package com.garmera.company.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;

public class SignProjectActivity_ViewBinding implements Unbinder {
  private SignProjectActivity target;

  /**
   * Kept apart from target.tv_ok so that unbind can still detach the listener after that field is
   * nulled.
   */
  private View tvOkView;

  @UiThread
  public SignProjectActivity_ViewBinding(SignProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignProjectActivity_ViewBinding(final SignProjectActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here with an
    // exception naming the field, rather than leaving the field null.
    target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.tv_projectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tv_projectName'", TextView.class);
    target.tv_projectType = Utils.findRequiredViewAsType(source, R.id.tv_projectType, "field 'tv_projectType'", TextView.class);
    target.tv_infoOne = Utils.findRequiredViewAsType(source, R.id.tv_infoOne, "field 'tv_infoOne'", TextView.class);
    target.tv_infoValueOne = Utils.findRequiredViewAsType(source, R.id.tv_infoValueOne, "field 'tv_infoValueOne'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_cardNum = Utils.findRequiredViewAsType(source, R.id.et_cardNum, "field 'et_cardNum'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    View view;
    // One lookup feeds both the tv_ok field and the click binding; castView checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a quick
    // double tap does not run the submit checks twice.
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
    SignProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.statusRelativeLayout = null;
    target.include_title_rl = null;
    target.tv_projectName = null;
    target.tv_projectType = null;
    target.tv_infoOne = null;
    target.tv_infoValueOne = null;
    target.et_money = null;
    target.et_name = null;
    target.et_cardNum = null;
    target.et_email = null;
    target.et_phone = null;
    target.tv_ok = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
