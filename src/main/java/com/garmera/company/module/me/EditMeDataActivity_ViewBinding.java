/*
 * Binds the views of the profile-editing layout into fields of an EditMeDataActivity and sends
 * clicks on eight of those views to its single onViewClicked(View) method. The constructor finds
 * every view by resource id and casts it to the type of the field it fills. It also keeps its own
 * reference to each clickable view. unbind() later clears both the activity's fields and those
 * listeners. Binding runs on the UI thread after the layout is set, and unbind() can succeed only
 * once per binding.
 */
package com.garmera.company.module.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the activity as target until unbind(), and implements Unbinder so the caller can release
 * every binding with one call.
 */
public class EditMeDataActivity_ViewBinding implements Unbinder {
  private EditMeDataActivity target;

  /**
   * Private references to the clickable views, kept so unbind() can detach their listeners even
   * after the activity's own fields have been set to null.
   */
  private View ivUserView;
  private View tvUserNameView;
  private View rlSexView;
  private View rlEducationView;
  private View rlTargetCountryView;
  private View rlImmigrantStateView;
  private View ivEditNameView;
  private View includeTitleRightTvView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be in place
   * when this runs.
   */
  @UiThread
  public EditMeDataActivity_ViewBinding(EditMeDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMeDataActivity_ViewBinding(final EditMeDataActivity target, View source) {
    this.target = target;

    View view;
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    // Each clickable view is found once, cast into the activity field, remembered locally and
    // given a listener. A missing id or a view of the wrong class makes the lookup throw, and the
    // message string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onViewClicked'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", RoundedImageView.class);
    ivUserView = view;
    // DebouncingOnClickListener passes one click on and ignores further clicks until it re-enables
    // itself, so a quick double tap reaches onViewClicked once. The handler tells the views apart
    // by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userName, "field 'tv_userName' and method 'onViewClicked'");
    target.tv_userName = Utils.castView(view, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling, such as this input field, are only assigned to the activity.
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rl_sex' and method 'onViewClicked'");
    target.rl_sex = Utils.castView(view, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rl_education' and method 'onViewClicked'");
    target.rl_education = Utils.castView(view, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_targetCountry, "field 'rl_targetCountry' and method 'onViewClicked'");
    target.rl_targetCountry = Utils.castView(view, R.id.rl_targetCountry, "field 'rl_targetCountry'", RelativeLayout.class);
    rlTargetCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_targetCountry = Utils.findRequiredViewAsType(source, R.id.tv_targetCountry, "field 'tv_targetCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_immigrantState, "field 'rl_immigrantState' and method 'onViewClicked'");
    target.rl_immigrantState = Utils.castView(view, R.id.rl_immigrantState, "field 'rl_immigrantState'", RelativeLayout.class);
    rlImmigrantStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_immigrantState = Utils.findRequiredViewAsType(source, R.id.tv_immigrantState, "field 'tv_immigrantState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_editName, "field 'iv_editName' and method 'onViewClicked'");
    target.iv_editName = Utils.castView(view, R.id.iv_editName, "field 'iv_editName'", ImageView.class);
    ivEditNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar's right text view is wired for clicks only and stored in no activity field, so
    // unbind() touches only the local reference.
    view = Utils.findRequiredView(source, R.id.include_title_right_tv, "method 'onViewClicked'");
    includeTitleRightTvView = view;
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
    EditMeDataActivity target = this.target;
    // Clearing target before anything else makes a second call throw instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.iv_user = null;
    target.tv_userName = null;
    target.et_userName = null;
    target.rl_sex = null;
    target.tv_sex = null;
    target.rl_education = null;
    target.tv_education = null;
    target.rl_targetCountry = null;
    target.tv_targetCountry = null;
    target.rl_immigrantState = null;
    target.tv_immigrantState = null;
    target.iv_editName = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so views
    // that outlive the screen no longer keep it reachable.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
    rlTargetCountryView.setOnClickListener(null);
    rlTargetCountryView = null;
    rlImmigrantStateView.setOnClickListener(null);
    rlImmigrantStateView = null;
    ivEditNameView.setOnClickListener(null);
    ivEditNameView = null;
    includeTitleRightTvView.setOnClickListener(null);
    includeTitleRightTvView = null;
  }
}
