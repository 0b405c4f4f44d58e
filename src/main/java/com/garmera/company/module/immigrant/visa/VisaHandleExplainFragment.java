/*
 * A lazily loaded tab that renders the visa handling explanation as rich text. newInstance stores
 * the text in the fragment arguments; initView inflates the layout and registers the view with the
 * host pager at position 0. The text is rendered only the first time the tab becomes visible, and
 * RichText.clear in onDestroy releases that work.
 */
package com.garmera.company.module.immigrant.visa;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garmera.company.R;
import com.garmera.company.base.LazyFragment;
import com.zzhoujay.richtext.RichText;

/**
 * 签证办理说明
 *
 */
public class VisaHandleExplainFragment extends LazyFragment {

    /**
     * Argument key shared by newInstance and init.
     */
    private static final String CONTENT = "content";

    @BindView(R.id.tv_content)
    TextView tv_content;

    public static VisaHandleExplainFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        VisaHandleExplainFragment fragment = new VisaHandleExplainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast below assumes the host is VisaDetailActivity; any other host throws
        // ClassCastException.
        setContentView(R.layout.fragment_visa_handle_explain);
        ((VisaDetailActivity) getActivity()).vp.setViewPosition(getView(), 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean isViewCreated) {
        // isFirst, from LazyFragment, limits init to the first time the tab becomes visible; later
        // visibility changes do nothing.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            //懒加载需要处理的业务
            init();
        }
    }

    private void init() {
        RichText.initCacheDir(getContext());
        // Reads the text stored by newInstance, so the fragment must be created through it;
        // otherwise getArguments returns null.
        RichText.from(getArguments().getString(CONTENT)).bind(this).into(tv_content);
    }


}
