/*
 * Wires BingMapActivity's annotated fields and zoom click handler to the views in its layout, and
 * undoes this in unbind. Both zoom buttons call the same onViewClicked with the clicked view.
 * Their views are kept in fields so unbind can remove the listeners.
 */
package com.garmera.company.module.bingmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;
import org.bingmaps.sdk.BingMapsView;

public class BingMapActivity_ViewBinding implements Unbinder {
  private BingMapActivity target;

  private View viewBtnzoomin;

  private View viewBtnzoomout;

  @UiThread
  public BingMapActivity_ViewBinding(BingMapActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingMapActivity_ViewBinding(final BingMapActivity target, View source) {
    this.target = target;

    View view;
    target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
    target.bingMapsView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'bingMapsView'", BingMapsView.class);
    // Fetched as a plain view first because it is both stored in a field and used as a click
    // source; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.btnZoomIn, "field 'btnZoomIn' and method 'onViewClicked'");
    target.btnZoomIn = Utils.castView(view, R.id.btnZoomIn, "field 'btnZoomIn'", ImageButton.class);
    viewBtnzoomin = view;
    // Debouncing ignores a second tap that arrives before the main thread re-enables clicks, so a
    // quick double tap zooms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnZoomOut, "field 'btnZoomOut' and method 'onViewClicked'");
    target.btnZoomOut = Utils.castView(view, R.id.btnZoomOut, "field 'btnZoomOut'", ImageButton.class);
    viewBtnzoomout = view;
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
    BingMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_title_rl = null;
    target.bingMapsView = null;
    target.btnZoomIn = null;
    target.btnZoomOut = null;

    viewBtnzoomin.setOnClickListener(null);
    viewBtnzoomin = null;
    viewBtnzoomout.setOnClickListener(null);
    viewBtnzoomout = null;
  }
}
