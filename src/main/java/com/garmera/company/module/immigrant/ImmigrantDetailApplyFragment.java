/*
 * Shows the apply-conditions text passed in through newInstance as rich text, rendering it once,
 * when the page first becomes visible.
 */
package com.garmera.company.module.immigrant;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garmera.company.R;
import com.garmera.company.base.LazyFragment;
import com.zzhoujay.richtext.RichText;

public class ImmigrantDetailApplyFragment extends LazyFragment {

    private static final String CONTENT = "content";

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * The content travels in the arguments bundle under the "content" key and is read back in
     * init.
     */
    public static ImmigrantDetailApplyFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString(CONTENT, param);
        ImmigrantDetailApplyFragment fragment = new ImmigrantDetailApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reports this page's view to the activity's pager as position 1, the index where the
        // activity adds this fragment, so the pager can fit its height to the page.
        setContentView(R.layout.fragment_immigrant_detail_introduce);
        ((ImmigrantDetailActivity) getActivity()).vp.setViewPosition(getView(),1);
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
    public void onVisibleToUserChanged(boolean mIsVisible, boolean mIsFirstVisible) {
        // isFirst is cleared before init so later visibility changes skip rendering again.
        if (mIsVisible && isFirst) {
            isFirst = false;

            init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this fragment in init.
        RichText.clear(this);
    }

    private void init() {
        RichText.initCacheDir(getContext());
        RichText.from(getArguments().getString(CONTENT)).bind(this).into(tv_content);

    }
}
