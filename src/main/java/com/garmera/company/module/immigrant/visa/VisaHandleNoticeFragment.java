/*
 * Shows one block of rich text, passed in as a string argument, inside VisaDetailActivity's vp at
 * position 3. The text is rendered with RichText only the first time the page becomes visible.
 * Everything RichText bound to this fragment is cleared in onDestroy.
 */
package com.garmera.company.module.immigrant.visa;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garmera.company.R;
import com.garmera.company.base.LazyFragment;
import com.zzhoujay.richtext.RichText;

public class VisaHandleNoticeFragment extends LazyFragment {

    private static final String CONTENT = "content";

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Keeps the content in the arguments Bundle so it is still there when the system re-creates
     * the fragment; init reads it back under the same CONTENT key.
     */
    public static VisaHandleNoticeFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        VisaHandleNoticeFragment fragment = new VisaHandleNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast means this fragment only works when hosted by VisaDetailActivity; the root view
        // is handed to its vp after the layout is set, so getView() is not empty.
        setContentView(R.layout.fragment_visa_handle_notice);
        ((VisaDetailActivity) getActivity()).vp.setViewPosition(
                getView(),
                3
        );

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
        // Releases the RichText work and cache tied to this fragment through bind(this) in init.
        RichText.clear(this);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // isFirst comes from LazyFragment; it is cleared before init so later visibility changes
        // do not render the text again.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
        }
    }

    private void init() {
        // The cache directory is set before RichText.from loads the content, which may include
        // images.
        RichText.initCacheDir(getContext());
        RichText.from(getArguments().getString(CONTENT))
                .bind(this)
                .into(tv_content);
    }

}
