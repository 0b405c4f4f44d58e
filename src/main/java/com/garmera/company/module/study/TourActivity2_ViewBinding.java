/*
 * Connects each view field of TourActivity2 to the view with the matching id under the given root,
 * and sends clicks on the back button, the country header and the three condition headers to its
 * onViewClicked. Each lookup is required, and its description string names the field, and the
 * method where there is one, for the failure message when the view is missing or of the wrong
 * type. unbind reverses all of this: it nulls every field, detaches the five click listeners and
 * refuses a second call.
 */
package com.garmera.company.module.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TourActivity2_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private TourActivity2 target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View view2131296503;
    private View view2131296595;
    private View view2131296592;
    private View view2131296594;
    private View view2131296593;

    @UiThread
    public TourActivity2_ViewBinding(TourActivity2 target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TourActivity2_ViewBinding(final TourActivity2 target, View source) {
        this.target = target;

        target.statusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statusRelativeLayout, "field 'statusRelativeLayout'", StatusRelativeLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the
        // untyped view so it can take the listener and be stored below.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296503 = view;
        // DebouncingOnClickListener passes a click to doClick and drops repeats that arrive in
        // quick succession; the clicked view is forwarded so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_country, "field 'll_country' and method 'onViewClicked'");
        target.ll_country = Utils.castView(view, R.id.ll_country, "field 'll_country'", LinearLayout.class);
        view2131296595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
        target.ll_condition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'll_condition'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_conditionOne, "field 'll_conditionOne' and method 'onViewClicked'");
        target.ll_conditionOne = Utils.castView(view, R.id.ll_conditionOne, "field 'll_conditionOne'", LinearLayout.class);
        view2131296592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_conditionOne = Utils.findRequiredViewAsType(source, R.id.tv_conditionOne, "field 'tv_conditionOne'", TextView.class);
        target.iv_conditionOne = Utils.findRequiredViewAsType(source, R.id.iv_conditionOne, "field 'iv_conditionOne'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_conditionTwo, "field 'll_conditionTwo' and method 'onViewClicked'");
        target.ll_conditionTwo = Utils.castView(view, R.id.ll_conditionTwo, "field 'll_conditionTwo'", LinearLayout.class);
        view2131296594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_conditionTwo = Utils.findRequiredViewAsType(source, R.id.tv_conditionTwo, "field 'tv_conditionTwo'", TextView.class);
        target.iv_conditionTwo = Utils.findRequiredViewAsType(source, R.id.iv_conditionTwo, "field 'iv_conditionTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_conditionThr, "field 'll_conditionThr' and method 'onViewClicked'");
        target.ll_conditionThr = Utils.castView(view, R.id.ll_conditionThr, "field 'll_conditionThr'", LinearLayout.class);
        view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_conditionThr = Utils.findRequiredViewAsType(source, R.id.tv_conditionThr, "field 'tv_conditionThr'", TextView.class);
        target.iv_conditionThr = Utils.findRequiredViewAsType(source, R.id.iv_conditionThr, "field 'iv_conditionThr'", ImageView.class);
        // view_line is looked up as a plain View, so no type cast is checked.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the check below catches a second
        // call.
        TourActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind throws IllegalStateException instead of touching
        // released views.
        this.target = null;

        target.statusRelativeLayout = null;
        target.rl_title = null;
        target.iv_back = null;
        target.ll_country = null;
        target.tv_country = null;
        target.iv_country = null;
        target.ll_condition = null;
        target.ll_conditionOne = null;
        target.tv_conditionOne = null;
        target.iv_conditionOne = null;
        target.ll_conditionTwo = null;
        target.tv_conditionTwo = null;
        target.iv_conditionTwo = null;
        target.ll_conditionThr = null;
        target.tv_conditionThr = null;
        target.iv_conditionThr = null;
        target.view_line = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;

        // Removing the listeners drops the anonymous classes' references to the activity they
        // captured.
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296595.setOnClickListener(null);
        view2131296595 = null;
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
        view2131296594.setOnClickListener(null);
        view2131296594 = null;
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
    }
}
