/*
 * Shows each story as a fixed-width card holding only an image, read from the entity's
 * getFjImages() with icon_no_data as the error drawable.
 */
package com.garmera.company.adapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.OtherStoriesEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class OtherStoryAdapter extends BaseQuickAdapter<OtherStoriesEntity, BaseViewHolder> {

    /**
     * 133 dp converted to pixels once per adapter, for example 399 px at a density of 3, and
     * applied to every row on bind.
     */
    private int width = SizeUtils.dp2px(133);

    public OtherStoryAdapter() {
        super(R.layout.item_otherstory);
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherStoriesEntity item) {
        holder.itemView.getLayoutParams().width = width;
        RoundedImageView iv = holder.getView(R.id.iv);

        // getFjImages() must return a non-null object, or reading imgUrl throws
        // NullPointerException.
        GlideUtil.loadUrlCustomError(mContext, item.getFjImages().imgUrl, iv, R.drawable.icon_no_data);
    }
}
