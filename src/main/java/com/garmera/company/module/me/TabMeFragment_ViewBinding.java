/*
 * Binds the views of a TabMeFragment layout to the fragment's fields and routes clicks on eleven
 * of them to the fragment's single onViewClicked method. The constructor looks up every view in
 * the given root, casts it to the field's type, and attaches a debouncing click listener where one
 * is needed. It keeps each clicked view in its own field so that unbind can later detach those
 * listeners. unbind clears the fragment's fields and listeners, and it may be called only once per
 * binding.
 */
package com.garmera.company.module.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmera.company.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TabMeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind treats null here as "already cleared",
     * so the listeners' fragment and this field must stay in step.
     */
    private TabMeFragment target;

    /**
     * Each of these fields holds one view that received a click listener; they exist only so
     * unbind can reach those views again and remove the listener.
     */
    private View view2131296766;
    private View view2131296583;
    private View view2131296590;
    private View view2131296589;
    private View view2131296741;
    private View view2131296736;
    private View view2131296761;
    private View view2131296751;
    private View view2131296724;
    private View view2131296765;
    private View view2131296740;

    /**
     * Every id looked up here must exist in source with a compatible type; otherwise the
     * ButterKnife lookup throws IllegalStateException, using the quoted description to say which
     * field or method needed it.
     */
    @UiThread
    public TabMeFragment_ViewBinding(final TabMeFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views take two steps: first an untyped lookup, kept for the listener and for
        // unbind, then a cast of that same view into the typed fragment field.
        view = Utils.findRequiredView(source, R.id.rl_user, "field 'rl_user' and method 'onViewClicked'");
        target.rl_user = Utils.castView(view, R.id.rl_user, "field 'rl_user'", RelativeLayout.class);
        view2131296766 = view;
        // Every listener forwards the tapped view to the same onViewClicked, so the fragment must
        // tell the sources apart from the view it receives. The debouncing wrapper drops a second
        // tap that arrives right after the first one, so a fast double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that have no click handler are found and cast in one call, and no reference to
        // them is kept here because unbind has no listener to remove.
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", RoundedImageView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_articleNum, "field 'll_articleNum' and method 'onViewClicked'");
        target.ll_articleNum = Utils.castView(view, R.id.ll_articleNum, "field 'll_articleNum'", LinearLayout.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_commentNum, "field 'll_commentNum' and method 'onViewClicked'");
        target.ll_commentNum = Utils.castView(view, R.id.ll_commentNum, "field 'll_commentNum'", LinearLayout.class);
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collectionNum, "field 'll_collectionNum' and method 'onViewClicked'");
        target.ll_collectionNum = Utils.castView(view, R.id.ll_collectionNum, "field 'll_collectionNum'", LinearLayout.class);
        view2131296589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_articleNum = Utils.findRequiredViewAsType(source, R.id.tv_articleNum, "field 'tv_articleNum'", TextView.class);
        target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
        target.tv_collectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collectionNum, "field 'tv_collectionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rl_notice' and method 'onViewClicked'");
        target.rl_notice = Utils.castView(view, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
        view2131296741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rl_invite' and method 'onViewClicked'");
        target.rl_invite = Utils.castView(view, R.id.rl_invite, "field 'rl_invite'", RelativeLayout.class);
        view2131296736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_team, "field 'rl_team' and method 'onViewClicked'");
        target.rl_team = Utils.castView(view, R.id.rl_team, "field 'rl_team'", RelativeLayout.class);
        view2131296761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onViewClicked'");
        target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
        view2131296751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call, "field 'rl_call' and method 'onViewClicked'");
        target.rl_call = Utils.castView(view, R.id.rl_call, "field 'rl_call'", RelativeLayout.class);
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
        target.tv_recommendPhone = Utils.findRequiredViewAsType(source, R.id.tv_recommendPhone, "field 'tv_recommendPhone'", TextView.class);
        // Kept as a plain View with no cast, so any view type in the layout under this id binds
        // without error.
        target.view_tuiguangOrder = Utils.findRequiredView(source, R.id.view_tuiguangOrder, "field 'view_tuiguangOrder'");
        view = Utils.findRequiredView(source, R.id.rl_tuiguangOrder, "field 'rl_tuiguangOrder' and method 'onViewClicked'");
        target.rl_tuiguangOrder = Utils.castView(view, R.id.rl_tuiguangOrder, "field 'rl_tuiguangOrder'", RelativeLayout.class);
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_myOrder is clickable but has no fragment field; view2131296740 is the only reference
        // to it, and unbind uses that reference to detach its listener.
        view = Utils.findRequiredView(source, R.id.rl_myOrder, "method 'onViewClicked'");
        view2131296740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A binding can be released once only: a second call finds target null and throws
     * IllegalStateException instead of clearing again.
     */
    @Override
    @CallSuper
    public void unbind() {
        TabMeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other step, so a call that arrives during or after this one
        // hits the guard above.
        this.target = null;

        // Nulling every bound field drops the fragment's hold on the view tree, so the views can
        // be freed while the fragment object lives on.
        target.rl_user = null;
        target.iv_user = null;
        target.tv_userName = null;
        target.tv_good = null;
        target.ll_articleNum = null;
        target.ll_commentNum = null;
        target.ll_collectionNum = null;
        target.tv_articleNum = null;
        target.tv_commentNum = null;
        target.tv_collectionNum = null;
        target.rl_notice = null;
        target.rl_invite = null;
        target.rl_team = null;
        target.rl_setting = null;
        target.rl_call = null;
        target.iv_notice = null;
        target.tv_recommendPhone = null;
        target.view_tuiguangOrder = null;
        target.rl_tuiguangOrder = null;

        // Each anonymous listener captured target, so each must be removed to break the path from
        // the view back to the fragment; the field is then nulled as well.
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        view2131296741.setOnClickListener(null);
        view2131296741 = null;
        view2131296736.setOnClickListener(null);
        view2131296736 = null;
        view2131296761.setOnClickListener(null);
        view2131296761 = null;
        view2131296751.setOnClickListener(null);
        view2131296751 = null;
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
        view2131296740.setOnClickListener(null);
        view2131296740 = null;
    }
}
