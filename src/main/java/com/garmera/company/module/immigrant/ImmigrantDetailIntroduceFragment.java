/*
 * Renders a rich-text introduction in a tab of ImmigrantDetailActivity. newInstance stores the
 * text in the arguments. The first time the tab becomes visible, init draws that text into
 * tv_content through RichText, and onDestroy clears the binding.
 */
package com.garmera.company.module.immigrant;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garmera.company.R;
import com.garmera.company.base.LazyFragment;
import com.zzhoujay.richtext.RichText;

public class ImmigrantDetailIntroduceFragment extends LazyFragment {
    private static final String CONTENT = "content";
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Create this fragment through this factory, because init reads the text back from the
     * arguments and getArguments() would otherwise be null.
     */
    public static ImmigrantDetailIntroduceFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        ImmigrantDetailIntroduceFragment fragment = new ImmigrantDetailIntroduceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast assumes the host is ImmigrantDetailActivity. This tab's view is passed with
        // index 0.
        setContentView(R.layout.fragment_immigrant_detail_introduce);
        ((ImmigrantDetailActivity) getActivity()).vp.setViewPosition(getView(), 0);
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
        // Releases the RichText load that init tied to this fragment through bind(this).
        RichText.clear(this);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisible, boolean fromInit) {
        // isFirst is cleared before init, so the text is rendered only once and later tab switches
        // reuse it.
        if (isVisible && isFirst) {
            isFirst = false;
            init();

        }
    }

    private void init() {
        RichText.initCacheDir(getContext());

        RichText.from(getArguments().getString(CONTENT))
                .bind(this)
                .into(tv_content);


    }

}
