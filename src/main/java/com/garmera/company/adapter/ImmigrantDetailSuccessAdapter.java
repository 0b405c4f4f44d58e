/*
 * Binds SuccessCase items as fixed-width cards, forcing each row's width and loading the
 * certificate image with the no-data drawable as error image.
 */
package com.garmera.company.adapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.ImmigrantDetail.SuccessCase;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImmigrantDetailSuccessAdapter extends BaseQuickAdapter<SuccessCase, BaseViewHolder> {
    /**
     * Converted from 133dp to pixels once when the adapter is built, then reused for every row.
     */
    private int width = SizeUtils.dp2px(133);

    public ImmigrantDetailSuccessAdapter() {
        super(R.layout.item_otherstory);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuccessCase item) {

        // Overrides the width the inflated layout gave, so every card has the same width; the row
        // must already have layout params.
        helper.itemView.getLayoutParams().width = width;
        RoundedImageView iv = helper.getView(R.id.iv);
        GlideUtil.loadUrlCustomError(mContext, item.certificateUrl, iv, R.drawable.icon_no_data);
    }
}
