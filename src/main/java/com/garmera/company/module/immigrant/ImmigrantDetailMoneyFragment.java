/*
 * Lists ProductFee entries in a tab of ImmigrantDetailActivity. newInstance puts the list in the
 * arguments as a Serializable, and initView inflates the list layout and passes the view with
 * index 3. The first time the tab becomes visible, init sets up a vertical RecyclerView with
 * ImmigrantDetailMoneyAdapter and gives it the list read back from the arguments.
 */
package com.garmera.company.module.immigrant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garmera.company.R;
import com.garmera.company.adapter.ImmigrantDetailMoneyAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.ImmigrantDetail.ProductFee;

import java.io.Serializable;
import java.util.List;

public class ImmigrantDetailMoneyFragment extends LazyFragment {
    private static final String CONTENT = "content";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImmigrantDetailMoneyAdapter immigrantDetailMoneyAdapter;

    public static ImmigrantDetailMoneyFragment newInstance(List<ProductFee> productFees) {
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the given List implementation is not Serializable.
        // A null list is stored as null.
        bundle.putSerializable(CONTENT, (Serializable) productFees);
        ImmigrantDetailMoneyFragment fragment = new ImmigrantDetailMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reuses the process layout, which supplies the recyclerView id bound above. The cast
        // assumes the host is ImmigrantDetailActivity.
        setContentView(R.layout.fragment_immigrant_detail_process);
        ((ImmigrantDetailActivity) getActivity()).vp.setViewPosition(getView(), 3);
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
        // Clearing isFirst first means the adapter is built only the first time this tab is shown.
        if (isVisible && isFirst) {
            isFirst = false;
            init();

        }
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, an enclosing scrolling parent moves the list instead of the
        // list scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        immigrantDetailMoneyAdapter = new ImmigrantDetailMoneyAdapter();
        recyclerView.setAdapter(immigrantDetailMoneyAdapter);
        // This unchecked cast holds because newInstance stored a List<ProductFee> under the same
        // key.
        immigrantDetailMoneyAdapter.setNewData((List<ProductFee>) getArguments().getSerializable(CONTENT));
    }


}
