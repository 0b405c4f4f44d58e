/*
 * Shows a horizontal strip of image URLs, each as a fixed-width rounded image that falls back to
 * the no-data drawable.
 */
package com.garmera.company.adapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @description: 其他游玩概览
 */
public class TourElegantAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Row width in pixels, computed once from 133 dp so that all items share the same width.
     */
    private int width;

    public TourElegantAdapter() {
        super(R.layout.item_otherstory);

        width = SizeUtils.dp2px(133);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Writing the width straight into the existing layout params overrides the width from the
        // layout file, and this runs on every bind.
        helper.itemView.getLayoutParams().width = width;

        RoundedImageView iv_cover = helper.getView(R.id.iv);
        GlideUtil.loadUrlCustomError(mContext, item, iv_cover, R.drawable.icon_no_data);
    }
}
