/*
 * Binds OverseasStudyTestEvaluationActivity's annotated fields to views found by id and routes
 * clicks on tv_ok to its onViewClicked. The constructor looks up every view in the given root, and
 * unbind later clears those fields and detaches the click listener.
 */
package com.garmera.company.module.testevaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;
import com.garmera.company.view.ClearEditText;

public class OverseasStudyTestEvaluationActivity_ViewBinding implements Unbinder {
  private OverseasStudyTestEvaluationActivity target;

  private View tvOkView;

  @UiThread
  public OverseasStudyTestEvaluationActivity_ViewBinding(OverseasStudyTestEvaluationActivity target) {
    // Uses the activity window's decor view as the root, so every bound id must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverseasStudyTestEvaluationActivity_ViewBinding(final OverseasStudyTestEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or its view has a different type, so a
    // layout mismatch fails here at bind time rather than later.
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.recyclerView_grade = Utils.findRequiredViewAsType(source, R.id.recyclerView_grade, "field 'recyclerView_grade'", RecyclerView.class);
    target.recyclerView_age = Utils.findRequiredViewAsType(source, R.id.recyclerView_age, "field 'recyclerView_age'", RecyclerView.class);
    target.recyclerView_gpa = Utils.findRequiredViewAsType(source, R.id.recyclerView_gpa, "field 'recyclerView_gpa'", RecyclerView.class);
    target.recyclerView_yasi = Utils.findRequiredViewAsType(source, R.id.recyclerView_yasi, "field 'recyclerView_yasi'", RecyclerView.class);
    target.recyclerView_assets = Utils.findRequiredViewAsType(source, R.id.recyclerView_assets, "field 'recyclerView_assets'", RecyclerView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops rapid repeated clicks, which keeps a double tap from running
    // onViewClicked twice.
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
    OverseasStudyTestEvaluationActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.recyclerView_grade = null;
    target.recyclerView_age = null;
    target.recyclerView_gpa = null;
    target.recyclerView_yasi = null;
    target.recyclerView_assets = null;
    target.et_phone = null;
    target.et_email = null;
    target.tv_ok = null;

    // Removing the listener stops clicks on tv_ok from reaching the activity after unbinding.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
