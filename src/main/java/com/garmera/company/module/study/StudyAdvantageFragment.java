/*
 * Shows one page of a study or tour detail: a header image, a card with a title and either rich
 * text or a list, and an optional second card with a list. Both newInstance overloads store the
 * entity, a page key and the WHERE value in the arguments. initView sets the layout, and init
 * fills the content only the first time the page becomes visible, reading those arguments back.
 * WHERE picks the entity type, and the page key "0" or "1" picks which fields are shown. Rich text
 * bound here is cleared in onDestroy.
 */
package com.garmera.company.module.study;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.adapter.StudyOnlyTextAdapter;
import com.garmera.company.base.LazyFragment;
import com.garmera.company.entity.StudyDetail.StudyDetailEntity;
import com.garmera.company.entity.TourDetailEntity;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.List;

/**
 * 留学-概况
 */

public class StudyAdvantageFragment extends LazyFragment {
    @BindView(R.id.iv)
    RoundedImageView iv;
    @BindView(R.id.cardViewOne)
    CardView cardViewOne;
    @BindView(R.id.tv_titleOne)
    TextView tv_titleOne;
    @BindView(R.id.tv_contentOne)
    TextView tv_contentOne;
    @BindView(R.id.recyclerViewOne)
    RecyclerView recyclerViewOne;

    @BindView(R.id.cardViewTwo)
    CardView cardViewTwo;
    @BindView(R.id.tv_titleTwo)
    TextView tv_titleTwo;
    @BindView(R.id.recyclerViewTwo)
    RecyclerView recyclerViewTwo;

    private StudyOnlyTextAdapter studyOnlyTextAdapterOne;
    private StudyOnlyTextAdapter studyOnlyTextAdapterTwo;

    /**
     * Argument keys; the entity itself is stored under "OBJ", the same key the activity's Intent
     * uses.
     */
    private static final String INDEX = "INDEX";
    private static final String WHERE = "WHERE";

    /**
     * Overload for the study branch. index is a string page key, with "0" and "1" handled in init,
     * and is separate from the pager's int position.
     */
    public static StudyAdvantageFragment newInstance(StudyDetailEntity obj, String index, String where) {
        Bundle args = new Bundle();
        args.putSerializable("OBJ", obj);
        args.putString(INDEX, index);
        args.putString(WHERE, where);

        StudyAdvantageFragment fragment = new StudyAdvantageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same keys as the study overload, so init must read OBJ back as TourDetailEntity
     * when WHERE is TOUR.
     */
    public static StudyAdvantageFragment newInstance(TourDetailEntity obj, String index, String where) {
        Bundle args = new Bundle();
        args.putSerializable("OBJ", obj);
        args.putString(INDEX, index);
        args.putString(WHERE, where);

        StudyAdvantageFragment fragment = new StudyAdvantageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle state) {
        // Only sets the layout; the views are filled later in init, once the page is first
        // visible.
        setContentView(R.layout.fragment_studyadvantage);
    }

    /**
     * Pairs with bind(this) in init, so rich text tied to this fragment is released when the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        //清除富文本缓存
        RichText.clear(this);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean forceUpdate) {
        // isFirst, from the base class, makes init run once. The first time the page becomes
        // visible it flips to false, so later visibility changes and forceUpdate do nothing.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            init();
        }
    }

    private void init() {
        // A WHERE or INDEX value other than the handled ones leaves every view as the layout
        // defines it.
        String where = getArguments().getString(WHERE);
        switch (where) {
            case "STUDY":
                StudyDetailEntity studyDetailEntity = (StudyDetailEntity) getArguments().getSerializable("OBJ");

                switch (getArguments().getString(INDEX)) {
                    case "0"://学校主页-学校优势
                        // The header image comes from a local drawable, with icon_no_data as the
                        // error image.
                        GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.ic_study_detail_advantage, iv,
                                R.drawable.icon_no_data);

                        tv_titleOne.setText("学校优势");
                        // Rich text is rendered only for a non-empty advantage text; otherwise
                        // tv_contentOne keeps its layout text. The cache directory is set up
                        // before each RichText.from call.
                        if (!StringUtils.isEmpty(studyDetailEntity.getAdvantageResume())) {
                            RichText.initCacheDir(getContext());
                            RichText.from(studyDetailEntity.getAdvantageResume())
                                    .bind(this)
                                    .showBorder(false)
                                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                                    .clickable(true)
                                    .urlClick(new OnUrlClickListener() {
                                        // Links are passed to WebViewActivity.toUrl; returning
                                        // true reports the click as handled.
                                        @Override
                                        public boolean urlClicked(String url) {
                                            WebViewActivity.toUrl(url);
                                            return true;
                                        }
                                    })
                                    .imageClick(new OnImageClickListener() {
                                        @Override
                                        public void imageClicked(List<String> imageUrls, int position) {
                                            // isFastClick filters repeated taps so only one
                                            // preview opens. RichText supplies the full image list
                                            // and the tapped position.
                                            if (!CommonUtil.isFastClick()) {
                                                ImagePreview.getInstance()
                                                        // 上下文，必须是activity
                                                        .setContext(getActivity())
                                                        // 设置从第几张开始看（索引从0开始）
                                                        .setIndex(position)
                                                        // 设置需要展示的图片
                                                        .setImageList(imageUrls)
                                                        // 设置是否显示下载按钮
                                                        .setShowDownButton(false)
                                                        // 设置是否展示序号功能
                                                        .setShowIndicator(true)
                                                        // 开启预览
                                                        .start();
                                            }

                                        }
                                    })
                                    .into(tv_contentOne);
                        }
                        // Page 0 uses only the first card, as text: the second card and the first
                        // list are hidden.
                        cardViewOne.setVisibility(View.VISIBLE);
                        cardViewTwo.setVisibility(View.GONE);
                        recyclerViewOne.setVisibility(View.GONE);
                        break;
                    case "1"://学校主页-费用明细
                        GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.ic_study_detail_fee, iv,
                                R.drawable.icon_no_data);

                        // Each card is filled and shown only if its list is non-null and
                        // non-empty. With no study files the first card keeps its layout
                        // visibility, and the same holds for the fee items and the second card.
                        if (studyDetailEntity.getStudyFiles() != null && studyDetailEntity.getStudyFiles().size() > 0) {
                            tv_titleOne.setText("学校档案");
                            studyOnlyTextAdapterOne = new StudyOnlyTextAdapter();
                            recyclerViewOne.setAdapter(studyOnlyTextAdapterOne);
                            recyclerViewOne.setNestedScrollingEnabled(false);
                            recyclerViewOne.setLayoutManager(new LinearLayoutManager(mContext));
                            // Both lists use StudyOnlyTextAdapter, and setNewData replaces the
                            // adapter's items with the entity's list.
                            studyOnlyTextAdapterOne.setNewData(studyDetailEntity.getStudyFiles());
                            cardViewOne.setVisibility(View.VISIBLE);
                            recyclerViewOne.setVisibility(View.VISIBLE);
                            // On this page the first card shows the list in place of the text
                            // view.
                            tv_contentOne.setVisibility(View.GONE);
                        }

                        if (studyDetailEntity.getProductFeeList() != null && studyDetailEntity.getProductFeeList().size() > 0) {
                            tv_titleTwo.setText("学年费用");
                            studyOnlyTextAdapterTwo = new StudyOnlyTextAdapter();
                            recyclerViewTwo.setAdapter(studyOnlyTextAdapterTwo);
                            recyclerViewTwo.setNestedScrollingEnabled(false);
                            recyclerViewTwo.setLayoutManager(new LinearLayoutManager(mContext));
                            studyOnlyTextAdapterTwo.setNewData(studyDetailEntity.getProductFeeList());
                            cardViewTwo.setVisibility(View.VISIBLE);
                            recyclerViewTwo.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            // Tour pages render HTML with Html.fromHtml and use only the first card; on both pages
            // the second card and the first list are hidden.
            case "TOUR":
                TourDetailEntity tourDetailEntity = (TourDetailEntity) getArguments().getSerializable("OBJ");

                switch (getArguments().getString(INDEX)) {
                    case "0":
                        GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.ic_tour_detail_info, iv,
                                R.drawable.icon_no_data);

                        tv_titleOne.setText("课程介绍");
                        // Empty text leaves the content view as the layout defines it.
                        if (!StringUtils.isEmpty(tourDetailEntity.getCurriculumText()))
                            tv_contentOne.setText(Html.fromHtml(tourDetailEntity.getCurriculumText()));
                        cardViewOne.setVisibility(View.VISIBLE);
                        cardViewTwo.setVisibility(View.GONE);
                        recyclerViewOne.setVisibility(View.GONE);
                        break;
                    case "1":
                        GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.ic_tour_detail_fee, iv,
                                R.drawable.icon_no_data);

                        tv_titleOne.setText("费用说明");
                        if (!StringUtils.isEmpty(tourDetailEntity.getCostText()))
                            tv_contentOne.setText(Html.fromHtml(tourDetailEntity.getCostText()));
                        cardViewOne.setVisibility(View.VISIBLE);
                        cardViewTwo.setVisibility(View.GONE);
                        recyclerViewOne.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

}
