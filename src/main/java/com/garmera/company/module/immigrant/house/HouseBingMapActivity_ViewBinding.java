/*
 * Binds the activity's views: the constructor looks up each required view by id, casts it and
 * writes it into the activity's fields. It also gives both zoom buttons a listener that forwards
 * to onViewClicked. unbind reverses this, nulling those fields and detaching the listeners from
 * the button references kept here.
 */
package com.garmera.company.module.immigrant.house;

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

public class HouseBingMapActivity_ViewBinding implements Unbinder {
    private HouseBingMapActivity target;

    private View btnZoomInView;
    private View btnZoomOutView;

    @UiThread
    public HouseBingMapActivity_ViewBinding(HouseBingMapActivity target) {
        // The one-argument form searches the whole window by using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseBingMapActivity_ViewBinding(final HouseBingMapActivity target, View source) {
        this.target = target;

        View view;
        target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
        target.bingMapsView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'bingMapsView'", BingMapsView.class);
        // findRequiredView throws when the id is missing from source, so the layout must contain
        // both buttons; the view is kept so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.btnZoomIn, "field 'btnZoomIn' and method 'onViewClicked'");
        target.btnZoomIn = Utils.castView(view, R.id.btnZoomIn, "field 'btnZoomIn'", ImageButton.class);
        btnZoomInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnZoomOut, "field 'btnZoomOut' and method 'onViewClicked'");
        target.btnZoomOut = Utils.castView(view, R.id.btnZoomOut, "field 'btnZoomOut'", ImageButton.class);
        btnZoomOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseBingMapActivity target = this.target;
        // Clearing target first makes a second unbind call fail with IllegalStateException instead
        // of running on already nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.include_title_rl = null;
        target.bingMapsView = null;
        target.btnZoomIn = null;
        target.btnZoomOut = null;

        btnZoomInView.setOnClickListener(null);
        btnZoomInView = null;
        btnZoomOutView.setOnClickListener(null);
        btnZoomOutView = null;
    }
}
