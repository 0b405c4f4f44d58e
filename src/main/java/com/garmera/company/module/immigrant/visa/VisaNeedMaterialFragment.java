/*
 * Shows the materials needed for a visa, split by kind of applicant, inside VisaDetailActivity's
 * vp at position 1. A horizontal row of person tabs (recyclerView_person) chooses one NeedMaterial
 * from the argument list. setSecondData builds a grouped adapter from that entry's
 * materialWithDetailsList and puts it on the vertical recyclerView. Tapping a child row renders
 * its rich-text detail and shows or hides it, with an arrow that flips to match. Everything is set
 * up on first visibility, and entry 0 is shown to begin with.
 */
package com.garmera.company.module.immigrant.visa;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.adapter.VisaNeedMaterialGroupAdapter;
import com.garmera.company.adapter.VisaNeedMaterialPersonAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.VisaDetail.MaterialDetail;
import com.garmera.company.entity.VisaDetail.NeedMaterial;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.io.Serializable;
import java.util.List;

public class VisaNeedMaterialFragment extends LazyFragment {

    private static final String CONTENT = "content";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_person)
    RecyclerView recyclerView_person;

    /**
     * Adapter for the person tabs; it is given the number of entries when it is created.
     */
    private VisaNeedMaterialPersonAdapter visaNeedMaterialPersonAdapter;
    /**
     * Replaced by a new instance each time setSecondData runs for a tab.
     */
    private VisaNeedMaterialGroupAdapter visaNeedMaterialGroupAdapter;

    public static VisaNeedMaterialFragment newInstance(List<NeedMaterial> needMaterialList) {
        Bundle args = new Bundle();
        args.putSerializable(CONTENT, (Serializable) needMaterialList);
        VisaNeedMaterialFragment fragment = new VisaNeedMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_visa_need_material);
        ((VisaDetailActivity) getActivity()).vp.setViewPosition(
                getView(),
                1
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
        // init runs once, on first visibility, because isFirst is cleared first.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
        }
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);

        List<NeedMaterial> needMaterialList = (List<NeedMaterial>) getArguments().getSerializable(CONTENT);

        // With an empty list neither RecyclerView gets an adapter, so both stay blank.
        if (needMaterialList.size() > 0) {

            visaNeedMaterialPersonAdapter = new VisaNeedMaterialPersonAdapter(needMaterialList.size());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView_person.setLayoutManager(layoutManager);
            recyclerView_person.setNestedScrollingEnabled(false);
            recyclerView_person.setAdapter(visaNeedMaterialPersonAdapter);
            visaNeedMaterialPersonAdapter.setNewData(needMaterialList);
            // Binding the adapter to its RecyclerView lets getViewByPosition find the item views
            // that the click listener below restyles.
            visaNeedMaterialPersonAdapter.bindToRecyclerView(recyclerView_person);

            visaNeedMaterialPersonAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Resets every tab except the tapped one to its imgUrl icon and grey text. Tabs
                // with no laid-out views return null and are skipped.
                for (int i = 0; i < visaNeedMaterialPersonAdapter.getItemCount(); i++) {
                    if (i != position) {
                        TextView textView = (TextView) visaNeedMaterialPersonAdapter.getViewByPosition(i, R.id.tv);
                        ImageView imageView = (ImageView) visaNeedMaterialPersonAdapter.getViewByPosition(i, R.id.iv);
                        if (textView == null || imageView == null) {
                            continue;
                        }
                        GlideUtil.loadUrlCustomError(mContext, visaNeedMaterialPersonAdapter.getItem(i).fjVisaCrowd.imgUrl, imageView, R.drawable.icon_no_data);
                        textView.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                    }
                }

                TextView textView = view.findViewById(R.id.tv);
                ImageView imageView = view.findViewById(R.id.iv);

                // The selected icon is swapped in only when selectImg is non-empty; otherwise the
                // tapped tab keeps its current icon and only turns orange.
                if (!StringUtils.isEmpty(visaNeedMaterialPersonAdapter.getItem(position).fjVisaCrowd.selectImg)) {
                    GlideUtil.loadUrlCustomError(mContext, visaNeedMaterialPersonAdapter.getItem(position).fjVisaCrowd.selectImg, imageView, R.drawable.icon_no_data);
                }
                textView.setTextColor(ResourceUtils.getColor(R.color.color_FF711B));
                // Rebuilds the material groups for the tapped entry. For example, tapping position
                // 2 shows needMaterialList.get(2).materialWithDetailsList.
                setSecondData(needMaterialList, position);
            });

            // Shows the first entry's materials before any tab is tapped.
            setSecondData(needMaterialList, 0);
        }

    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Each call makes a new grouped adapter. Its child listener captures needMaterialList and
     * position, so a click always finds its detail in the entry being shown.
     */
    private void setSecondData(List<NeedMaterial> needMaterialList, int position) {
        visaNeedMaterialGroupAdapter = new VisaNeedMaterialGroupAdapter(mContext, needMaterialList.get(position).materialWithDetailsList);

        visaNeedMaterialGroupAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

                TextView tv_content = holder.get(R.id.tv_content);
                ImageView iv_arrow = holder.get(R.id.iv_arrow);

                // Finds the tapped detail by entry, then group, then child index.
                MaterialDetail materialDetail = needMaterialList.get(position).materialWithDetailsList.get(groupPosition).materialDetailList.get(childPosition);
                RichText.initCacheDir(mContext);
                // The content is rendered again on every tap, including a tap that collapses the
                // row. Links open in WebViewActivity and return true to take the click. Tapping an
                // image opens a preview at that index, unless CommonUtil.isFastClick reports a
                // repeated tap.
                RichText.from(materialDetail.fjMiniText.content)
                        .bind(this)
                        .showBorder(false)
                        .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .clickable(true)
                        .urlClick(new OnUrlClickListener() {
                            @Override
                            public boolean urlClicked(String s) {
                                WebViewActivity.toUrl(s);
                                return true;
                            }
                        })
                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageList, int index) {
                                if (!CommonUtil.isFastClick()) {
                                    ImagePreview.getInstance()
                                            .setContext(mContext)
                                            .setIndex(index)
                                            .setImageList(imageList)
                                            .setShowDownButton(false)
                                            .setShowIndicator(true)
                                            .start();
                                }
                            }
                        })
                        .into(tv_content);

                // Flips the row. For example, a first tap on a hidden row shows the text with an
                // up arrow, and a second tap hides it with a down arrow.
                if (tv_content.getVisibility() == View.VISIBLE) {
                    tv_content.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    tv_content.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.drawable.ic_arrow_up);
                }

            }
        });
        // Setting the new adapter drops the rows and expanded state of the tab shown before.
        recyclerView.setAdapter(visaNeedMaterialGroupAdapter);
    }
}
