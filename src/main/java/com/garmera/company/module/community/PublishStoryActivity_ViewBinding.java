/*
 * Connects PublishStoryActivity's annotated fields and handlers to its views. The constructor
 * finds each required view by id under the source view, assigns it to the activity, and adds
 * listeners: text watchers forward afterTextChanged to titleEditTextChange and
 * contentEditTextChange, and a debouncing click listener on include_title_right_tv forwards to
 * onViewClicked. unbind clears the fields, removes those listeners and drops the target. It may be
 * called only once; a second call throws.
 */
package com.garmera.company.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garmera.company.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 社区---发表故事
 */
public class PublishStoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private PublishStoryActivity target;

    /**
     * The views are kept here so their listeners can still be removed in unbind after the
     * activity's fields are cleared.
     */
    private View titleEditView;
    private TextWatcher titleEditTextWatcher;
    private View contentEditView;
    private TextWatcher contentEditTextWatcher;
    private View includeTitleRightView;

    @UiThread
    public PublishStoryActivity_ViewBinding(PublishStoryActivity target) {
        // The default source is the window's decor view, so the activity's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishStoryActivity_ViewBinding(final PublishStoryActivity target, View source) {
        this.target = target;

        View view;
        target.include_title_rl = Utils.findRequiredViewAsType(source, R.id.include_title_rl, "field 'include_title_rl'", RelativeLayout.class);
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
        // The view is looked up and cast in separate steps because the same reference is also
        // needed to attach the watcher. The description string names both the field and the method
        // for the error a failed lookup reports.
        view = Utils.findRequiredView(source, R.id.et_title, "field 'et_title' and method 'titleEditTextChange'");
        target.et_title = Utils.castView(view, R.id.et_title, "field 'et_title'", EditText.class);
        titleEditView = view;
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback on the
        // activity's method; the other two methods are left empty.
        titleEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.titleEditTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(titleEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'contentEditTextChange'");
        target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", EditText.class);
        contentEditView = view;
        // Same forwarding rule as the title watcher, sending the body's text to
        // contentEditTextChange.
        contentEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.contentEditTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(contentEditTextWatcher);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.tv_title_wordnumber = Utils.findRequiredViewAsType(source, R.id.tv_title_wordnumber, "field 'tv_title_wordnumber'", TextView.class);
        target.tv_content_wordnumber = Utils.findRequiredViewAsType(source, R.id.tv_content_wordnumber, "field 'tv_content_wordnumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_title_right_tv, "method 'onViewClicked'");
        includeTitleRightView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so one tap reaches onViewClicked
        // once.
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
        PublishStoryActivity target = this.target;
        // A second unbind throws because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the views.
        target.include_title_rl = null;
        target.mPhotosSnpl = null;
        target.et_title = null;
        target.et_content = null;
        target.flowlayout = null;
        target.tv_title_wordnumber = null;
        target.tv_content_wordnumber = null;

        ((TextView) titleEditView).removeTextChangedListener(titleEditTextWatcher);
        // The watchers are removed before being dropped, so the EditTexts stop calling into the
        // activity.
        titleEditTextWatcher = null;
        titleEditView = null;
        ((TextView) contentEditView).removeTextChangedListener(contentEditTextWatcher);
        contentEditTextWatcher = null;
        contentEditView = null;

        // Clearing the click listener releases the anonymous listener that holds the activity.
        includeTitleRightView.setOnClickListener(null);
        includeTitleRightView = null;
    }
}
