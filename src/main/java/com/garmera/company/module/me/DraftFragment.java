/*
 * Lists the current customer's saved drafts from the local database in a two-column grid. It
 * offers pull-to-refresh, a delete dialog for each item and an empty state that opens a new story.
 * Setup waits until the fragment first becomes visible: init then builds the adapter and
 * listeners, and every visible change reloads the list through getDrafts. getDrafts refreshes the
 * adapter, the count text and the status view, and both refresh and deletion end in it.
 */
package com.garmera.company.module.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.adapter.DraftAdapter;
import com.garmera.company.base.BaseApplication;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.DraftEntity;
import com.garmera.company.listener.DraftRemoveListener;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.widget.DraftDeleteDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DraftFragment extends LazyFragment implements DraftRemoveListener {
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Created in init and null until the fragment has first been visible, so getDrafts must not
     * run before init.
     */
    private DraftAdapter draftAdapter;
    /**
     * Created on the first delete tap and reused for later ones; cleared in onDestroy.
     */
    private DraftDeleteDialog draftDeleteDialog;

    public static DraftFragment newInstance() {
        return new DraftFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_draft);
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
        // Dismissing a dialog that is still showing before dropping it keeps its window from
        // outliving the fragment.
        if (draftDeleteDialog != null && draftDeleteDialog.isShowing()) {
            draftDeleteDialog.dismiss();
        }
        draftDeleteDialog = null;
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // init runs once, on the first visible change, and before the getDrafts call below, which
        // needs the adapter that init creates.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
        }
        if (isVisibleToUser) {
            getDrafts();
        }
    }

    private void init() {
        statusRelativeLayout.showLoadingContent();

        draftAdapter = new DraftAdapter();
        recyclerView.setAdapter(draftAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        draftAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Opens the story editor with TYPE 2 and the tapped draft entity.
            ARouter.getInstance().build("/publish/story")
                    .withString("TYPE", "2")
                    .withSerializable("DRAFT", draftAdapter.getItem(i))
                    .navigation();
        });

        draftAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.iv_delete) {
                // One dialog is reused: the first tap builds it with this fragment as its
                // DraftRemoveListener, and later taps only swap in the new draft and its position.
                if (draftDeleteDialog == null) {
                    draftDeleteDialog = new DraftDeleteDialog(mContext, this, draftAdapter.getData().get(i), i);
                } else {
                    draftDeleteDialog.initData(draftAdapter.getData().get(i), i);
                }

                if (!draftDeleteDialog.isShowing()) {
                    draftDeleteDialog.show();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getDrafts();
        });
    }

    private void getDrafts() {
        // Selects drafts whose CUSTOMER_ID matches the id stored under SP_ID, newest UPDATE_TIME
        // first; reading the whole list each time keeps the adapter in step with the table.
        List<DraftEntity> draftEntities = BaseApplication.getDaoSession().queryRaw(DraftEntity.class, " WHERE CUSTOMER_ID = ? ORDER BY UPDATE_TIME DESC", SPUtils.getInstance().getString("SP_ID"));
        draftAdapter.setNewData(draftEntities);
        // The count text puts the list size into the sentence, so 3 drafts shows 3.
        tv_num.setText("您有" + draftEntities.size() + "张草稿未完成");

        if (draftEntities.size() > 0) {
            tv.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.VISIBLE);
            statusRelativeLayout.showContent();
        } else {
            // With no drafts the status view switches to its empty layout, and the image and text
            // of that layout are replaced here.
            statusRelativeLayout.showEmptyContent();
            ((ImageView) statusRelativeLayout.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_exception_noart);
            ((TextView) statusRelativeLayout.findViewById(R.id.tv_empty)).setText(ResourceUtils.getString(mContext, R.string.empty_noart));

            // Tapping the empty image starts a new story with TYPE 1 and no draft; the listener is
            // registered again on every empty reload.
            statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, o -> {
                ARouter.getInstance().build("/publish/story")
                        .withString("TYPE", "1")
                        .navigation();
            });
        }

        // Ends the refresh animation whether the reload came from a pull, a visibility change or a
        // deletion.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void removeDraft(int position) {
        // Drops the row from the adapter by the position the dialog was given.
        draftAdapter.remove(position);
        // Reloads from the database, so the count text and the empty state follow.
        getDrafts();
    }
}
