/*
 * Binds search results to item_search_house rows: image, title, a bargain standard line and an
 * info line. Rows are recycled, so every branch writes a value, an empty string when data is
 * missing, to keep a previous row's text from staying on screen.
 */
package com.garmera.company.module.search.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.SearchResultEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 描述  搜索  购房帮
 */

public class SearchHouseAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    public SearchHouseAdapter() {
        super(R.layout.item_search_house);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultEntity listInfoEntity) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.iv);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvPropertyLimit = baseViewHolder.getView(R.id.tv_PropertyLimit);
        TextView tvInfo = baseViewHolder.getView(R.id.tv_info);

        // The image is requested before any text is set, with icon_no_data passed as the error
        // image.
        GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getImgUrl(), imageView, R.drawable.icon_no_data);
        tvTitle.setText(listInfoEntity.getTitle());
        // The property limit is set only when the value is non-empty. Otherwise the view is
        // cleared.
        if (!StringUtils.isEmpty(listInfoEntity.getBargainStandard())) {
            tvPropertyLimit.setText(listInfoEntity.getBargainStandard());
        } else {
            tvPropertyLimit.setText("");
        }
        // The info line appears only when bargain time, area and house room are all non-empty; if
        // any one is missing, the whole line is cleared rather than shown in part.
        if (!StringUtils.isEmpty(listInfoEntity.getBargainTime()) && !StringUtils.isEmpty(listInfoEntity.getArea())
                && !StringUtils.isEmpty(listInfoEntity.getHouseRoom())) {
            // The three parts are joined with no separator, so any spacing between them must come
            // from the data itself.
            tvInfo.setText(listInfoEntity.getBargainTime() + listInfoEntity.getArea() + listInfoEntity.getHouseRoom());
        } else {
            tvInfo.setText("");
        }
    }
}
