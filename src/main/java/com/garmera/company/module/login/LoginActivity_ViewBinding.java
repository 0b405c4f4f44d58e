/*
 * Connects LoginActivity's view fields to the views in its window by id, and sends clicks on
 * tv_login, tv_getCode, tv_privacyClause and tv_termsOfService to onViewClicked. Each of those
 * four clickable views is also kept in a private field. unbind reverses the work: it nulls the
 * activity's fields, then detaches and drops each kept listener view.
 */
package com.garmera.company.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;
import com.garmera.company.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View tvLoginView;
  private View tvGetCodeView;
  private View tvPrivacyClauseView;
  private View tvTermsOfServiceView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.cet_phone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cet_phone'", ClearEditText.class);
    target.cet_code = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'cet_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before doClick
    // passes the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onViewClicked'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyClause, "field 'tv_privacyClause' and method 'onViewClicked'");
    target.tv_privacyClause = Utils.castView(view, R.id.tv_privacyClause, "field 'tv_privacyClause'", TextView.class);
    tvPrivacyClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_termsOfService, "field 'tv_termsOfService' and method 'onViewClicked'");
    target.tv_termsOfService = Utils.castView(view, R.id.tv_termsOfService, "field 'tv_termsOfService'", TextView.class);
    tvTermsOfServiceView = view;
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
    LoginActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.cet_phone = null;
    target.cet_code = null;
    target.tv_login = null;
    target.tv_getCode = null;
    target.tv_privacyClause = null;
    target.tv_termsOfService = null;

    // Each kept view loses its click listener, so it no longer reaches the activity through
    // onViewClicked.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvPrivacyClauseView.setOnClickListener(null);
    tvPrivacyClauseView = null;
    tvTermsOfServiceView.setOnClickListener(null);
    tvTermsOfServiceView = null;
  }
}
