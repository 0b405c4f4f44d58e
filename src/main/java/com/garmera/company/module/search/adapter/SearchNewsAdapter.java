/*
 * Binds search results to item_search_news rows with title, a labelled date, summary and an image
 * that uses icon_no_data as its error image.
 */
package com.garmera.company.module.search.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.SearchResultEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 描述   搜索   最新资讯
 */

public class SearchNewsAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    public SearchNewsAdapter() {
        super(R.layout.item_search_news);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultEntity listInfoEntity) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.iv);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvDescribe = baseViewHolder.getView(R.id.tv_describe);

        tvTitle.setText(listInfoEntity.getTitle());
        // substring(0,10) keeps the first ten characters, so a value formatted yyyy-MM-dd HH:mm:ss
        // shows only its yyyy-MM-dd part; createTime must be non-null and at least ten characters
        // long.
        tvTime.setText("时间：" + listInfoEntity.getCreateTime().substring(0,10));
        // The summary comes from getResume and is set with no empty check.
        tvDescribe.setText(listInfoEntity.getResume());

        GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getImgUrl(), imageView,R.drawable.icon_no_data);
    }
}
