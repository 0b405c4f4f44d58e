/*
 * Binds search results to item_search_story rows: image, title, date and comment count.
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
 * 描述  搜索  留学故事
 */

public class SearchStoryAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    public SearchStoryAdapter() {
        super(R.layout.item_search_story);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultEntity listInfoEntity) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.iv);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvCommentNum = baseViewHolder.getView(R.id.tv_commentNum);

        // The image is requested first, with icon_no_data passed as the error image.
        GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getImgUrl(), imageView,R.drawable.icon_no_data);
        tvTitle.setText(listInfoEntity.getTitle());
        // Same ten-character date cut as the news rows but without a label; createTime must be
        // non-null and at least ten characters long.
        tvTime.setText(listInfoEntity.getCreateTime().substring(0,10));
        // The comment count is shown as returned, with no suffix or empty check.
        tvCommentNum.setText(listInfoEntity.getCommentNum());
    }
}
