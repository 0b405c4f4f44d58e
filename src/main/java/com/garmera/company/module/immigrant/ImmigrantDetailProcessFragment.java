/*
 * Lists ApplyProcess steps in a tab of ImmigrantDetailActivity. newInstance saves the list in the
 * arguments as a Serializable, and initView inflates the list layout and passes the view with
 * index 2. Nothing is bound until the tab first becomes visible. At that point init creates a
 * vertical RecyclerView with ImmigrantDetailProcessAdapter and loads the stored list into it.
 */
package com.garmera.company.module.immigrant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantDetailProcessAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.ImmigrantDetail.ApplyProcess;

import java.io.Serializable;
import java.util.List;

public class ImmigrantDetailProcessFragment extends LazyFragment {
    private static final String CONTENT = "content";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImmigrantDetailProcessAdapter immigrantDetailProcessAdapter;

    public static ImmigrantDetailProcessFragment newInstance(List<ApplyProcess> applyProcesses) {
        Bundle bundle = new Bundle();
        // Throws ClassCastException when the List implementation passed in is not Serializable. A
        // null list is stored as null.
        bundle.putSerializable(CONTENT, (Serializable) applyProcesses);
        ImmigrantDetailProcessFragment fragment = new ImmigrantDetailProcessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast requires the hosting activity to be ImmigrantDetailActivity. Any other host
        // fails here during view setup.
        setContentView(R.layout.fragment_immigrant_detail_process);
        ((ImmigrantDetailActivity) getActivity()).vp.setViewPosition(getView(), 2);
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
    public void onVisibleToUserChanged(boolean isVisible, boolean fromInit) {
        // isFirst is reset before calling init, so the list is set up once and revisiting the tab
        // does not rebuild the adapter.
        if (isVisible && isFirst) {
            isFirst = false;
            init();

        }
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Turns off the list's own nested scrolling so that a scrolling parent container can take
        // over scrolling the content.
        recyclerView.setNestedScrollingEnabled(false);
        immigrantDetailProcessAdapter = new ImmigrantDetailProcessAdapter();
        recyclerView.setAdapter(immigrantDetailProcessAdapter);
        // The unchecked cast relies on newInstance having stored a List<ApplyProcess> under
        // CONTENT.
        immigrantDetailProcessAdapter.setNewData((List<ApplyProcess>) getArguments().getSerializable(CONTENT));
    }


}
