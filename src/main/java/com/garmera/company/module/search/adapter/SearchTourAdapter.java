/*
 * Binds travel search results to item_search_tour rows: cover image, badge, English and Chinese
 * names, handling period and city. The badge uses the same fallback as the study rows, loading
 * icon_no_data when there is no badge URL, and the period view is hidden when its value is empty.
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
 * 描述 搜索  境外游
 */

public class SearchTourAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    public SearchTourAdapter() {
        super(R.layout.item_search_tour);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultEntity listInfoEntity) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.iv);
        RoundedImageView ivBadge = baseViewHolder.getView(R.id.iv_badge);
        TextView tvNameEn = baseViewHolder.getView(R.id.tv_nameEn);
        TextView tvNameCH = baseViewHolder.getView(R.id.tv_nameCH);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvLocation = baseViewHolder.getView(R.id.tv_location);
        TextView tvMoney = baseViewHolder.getView(R.id.tv_money);


        GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getImgUrl(), imageView,R.drawable.icon_no_data);
        // Without a badge URL the fallback drawable is loaded directly, replacing any badge left
        // from a recycled row.
        if (!StringUtils.isEmpty(listInfoEntity.getBadgeImgUrl())){
            GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getBadgeImgUrl(), ivBadge,R.drawable.icon_no_data);
        }else {
            GlideUtil.loadUrlCustomErrorNoBaseURL(mContext,R.drawable.icon_no_data, ivBadge,R.drawable.icon_no_data);
        }
        // The English name and city are set as returned, with no empty check, unlike the period
        // below.
        tvNameEn.setText(listInfoEntity.getEnglishTitle());
        tvNameCH.setText(listInfoEntity.getTitle());
        // The period toggles between VISIBLE and GONE; VISIBLE is set again because a recycled row
        // may have hidden it for an earlier item.
        if (!StringUtils.isEmpty(listInfoEntity.getHandlePeriod())){
            tvTime.setText(listInfoEntity.getHandlePeriod());
            tvTime.setVisibility(View.VISIBLE);
        }else tvTime.setVisibility(View.GONE);
        // The city is set as returned, with no empty check.
        tvLocation.setText(listInfoEntity.getCity());
    }
}
