/*
 * Binds search results to item_search_hundredanswers rows, showing browse count, title, resume
 * text and an image loaded with icon_no_data as the error image.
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
 * 描述  搜索  百问百答
 */

public class SearchHundredAnswersAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    public SearchHundredAnswersAdapter() {
        super(R.layout.item_search_hundredanswers);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultEntity listInfoEntity) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.iv);
        TextView tvListennum = baseViewHolder.getView(R.id.tv_listenNum);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvResume = baseViewHolder.getView(R.id.tv_resume);

        // The count is passed as returned, with no suffix and no empty check, unlike the guide
        // rows.
        tvListennum.setText(listInfoEntity.getBrowseNum());
        tvTitle.setText(listInfoEntity.getTitle());
        // No empty check here either; whatever getResume returns is shown.
        tvResume.setText(listInfoEntity.getResume());
        GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getImgUrl(), imageView,R.drawable.icon_no_data);
    }
}
