/*
 * Finds StudyAdvantageFragment's header image, two cards, their titles, the first content text and
 * the two lists under the given root view, and assigns them to the fragment's fields. unbind
 * clears them again. No listeners are attached, so unbind only nulls the fields. Unlike the
 * activity bindings, there is no decor-view constructor; the caller supplies the root.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmera.company.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StudyAdvantageFragment_ViewBinding implements Unbinder {
  private StudyAdvantageFragment target;

  /**
   * Every lookup is required: a missing id, or a view of another class, throws with the field
   * named in the message.
   */
  @UiThread
  public StudyAdvantageFragment_ViewBinding(StudyAdvantageFragment target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.cardViewOne = Utils.findRequiredViewAsType(source, R.id.cardViewOne, "field 'cardViewOne'", CardView.class);
    target.tv_titleOne = Utils.findRequiredViewAsType(source, R.id.tv_titleOne, "field 'tv_titleOne'", TextView.class);
    target.tv_contentOne = Utils.findRequiredViewAsType(source, R.id.tv_contentOne, "field 'tv_contentOne'", TextView.class);
    target.cardViewTwo = Utils.findRequiredViewAsType(source, R.id.cardViewTwo, "field 'cardViewTwo'", CardView.class);
    target.tv_titleTwo = Utils.findRequiredViewAsType(source, R.id.tv_titleTwo, "field 'tv_titleTwo'", TextView.class);
    target.recyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recyclerViewOne, "field 'recyclerViewOne'", RecyclerView.class);
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.recyclerViewTwo, "field 'recyclerViewTwo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAdvantageFragment target = this.target;
    // Unbinding twice throws here; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.cardViewOne = null;
    target.tv_titleOne = null;
    target.tv_contentOne = null;
    target.cardViewTwo = null;
    target.tv_titleTwo = null;
    target.recyclerViewOne = null;
    target.recyclerViewTwo = null;
  }
}
