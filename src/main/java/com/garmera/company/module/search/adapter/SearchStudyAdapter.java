/*
 * Binds school search results to item_search_study rows: cover image, badge, English and Chinese
 * names, school type, city and a QS rank tag. Missing names and city clear their text, while
 * school type and rank hide their views entirely. A rank tag shows only when the value is all
 * digits, not the literal "0", and at most 200.
 */
package com.garmera.company.module.search.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.SearchResultEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 描述 搜索 申请留学
 */

public class SearchStudyAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    public SearchStudyAdapter() {
        super(R.layout.item_search_study);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultEntity listInfoEntity) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.iv);
        RoundedImageView ivBadge = baseViewHolder.getView(R.id.iv_badge);
        TextView tvNameEn = baseViewHolder.getView(R.id.tv_nameEn);
        TextView tvNameCH = baseViewHolder.getView(R.id.tv_nameCH);
        TextView tvNature = baseViewHolder.getView(R.id.tv_nature);
        TextView tvLocation = baseViewHolder.getView(R.id.tv_location);
        TextView tvRank = baseViewHolder.getView(R.id.tv_rank);

        GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getImgUrl(), imageView,R.drawable.icon_no_data);
        // With no badge URL, icon_no_data itself is loaded into the badge through the no-base-URL
        // loader, so a recycled row never keeps another school's badge.
        if (!StringUtils.isEmpty(listInfoEntity.getBadgeImgUrl())){
            GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getBadgeImgUrl(), ivBadge,R.drawable.icon_no_data);
        }else {
            GlideUtil.loadUrlCustomErrorNoBaseURL(mContext,R.drawable.icon_no_data, ivBadge,R.drawable.icon_no_data);
        }
        // A null or empty English name clears the view instead of leaving earlier text.
        if (!StringUtils.isEmpty(listInfoEntity.getEnglishTitle()))tvNameEn.setText(listInfoEntity.getEnglishTitle());
        else tvNameEn.setText("");
        tvNameCH.setText(listInfoEntity.getTitle());
        // Visibility is set both ways; VISIBLE is needed again because a recycled row may have
        // been set GONE for an earlier item.
        if (!StringUtils.isEmpty(listInfoEntity.getSchoolTypeName())) {
            tvNature.setText(listInfoEntity.getSchoolTypeName());
            tvNature.setVisibility(View.VISIBLE);
        }else tvNature.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(listInfoEntity.getCity()))tvLocation.setText(listInfoEntity.getCity());
        else tvLocation.setText("");
        // Example: "35" shows "QS35", while "", "0", "250" and "N/A" all end with the tag hidden.
        if (!StringUtils.isEmpty(listInfoEntity.getRankNumber()) && !listInfoEntity.getRankNumber().equals("0")) {
            // A rank that is not a plain integer is hidden.
            if (listInfoEntity.getRankNumber().matches("\\d+") && Integer.parseInt(listInfoEntity.getRankNumber()) <= 200){
                // The digits are shown as given, so "035" appears as "QS035".
                tvRank.setText("QS" + listInfoEntity.getRankNumber());
                tvRank.setVisibility(View.VISIBLE);
            }else tvRank.setVisibility(View.GONE);
        }else tvRank.setVisibility(View.GONE);
    }
}
