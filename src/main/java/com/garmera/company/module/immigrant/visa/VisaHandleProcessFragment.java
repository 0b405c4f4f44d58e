/*
 * Lists the visa handling steps passed in as a serializable list of HandleProcess. The list sits
 * inside VisaDetailActivity's vp at position 2. The RecyclerView and its VisaHandleProcessAdapter
 * are built only on the first visible moment, and the list is then read back from the arguments
 * and shown in order.
 */
package com.garmera.company.module.immigrant.visa;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garmera.company.R;
import com.garmera.company.adapter.VisaHandleProcessAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.VisaDetail.VisaDetailEntity;

import java.io.Serializable;
import java.util.List;

public class VisaHandleProcessFragment extends LazyFragment {

    private static final String CONTENT = "content";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private VisaHandleProcessAdapter visaHandleProcessAdapter;

    /**
     * The list is cast to Serializable, so callers must pass a List implementation that is
     * serializable, such as ArrayList, or the cast throws ClassCastException.
     */
    public static VisaHandleProcessFragment newInstance(List<VisaDetailEntity.HandleProcess> handleProcesses) {
        Bundle args = new Bundle();
        args.putSerializable(CONTENT, (Serializable) handleProcesses);
        VisaHandleProcessFragment fragment = new VisaHandleProcessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers the inflated root view with the host's vp at position 2; this needs
        // VisaDetailActivity as the host.
        setContentView(R.layout.fragment_visa_handle_process);
        ((VisaDetailActivity) getActivity()).vp.setViewPosition(
                getView(),
                2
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
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // The isFirst check makes the adapter setup run once, on the first time the page is shown.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
        }
    }

    private void init() {
        // 服务流程列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        visaHandleProcessAdapter = new VisaHandleProcessAdapter();
        recyclerView.setAdapter(visaHandleProcessAdapter);

        // Reads back the list stored by newInstance; the unchecked cast relies on newInstance
        // having stored a HandleProcess list.
        List<VisaDetailEntity.HandleProcess> handleProcesses =
                (List<VisaDetailEntity.HandleProcess>) getArguments().getSerializable(CONTENT);
        visaHandleProcessAdapter.setNewData(handleProcesses);

    }
}
