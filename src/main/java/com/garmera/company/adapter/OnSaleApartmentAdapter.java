/*
 * Shows each apartment of a property as a fixed-width card with its image, its apartment text
 * followed by the area in square metres, and its amount.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.HouseDetail.PropertyApartment;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class OnSaleApartmentAdapter extends BaseQuickAdapter<PropertyApartment, BaseViewHolder> {

    /**
     * Computed once for each adapter instance: 175 dp in pixels, for example 525 px at a density
     * of 3.
     */
    private int width = SizeUtils.dp2px(175);

    public OnSaleApartmentAdapter() {
        super(R.layout.item_onsale_apartment);
    }

    @Override
    protected void convert(BaseViewHolder holder, PropertyApartment item) {
        // Overrides the row width on every bind, so each card has the same width whatever the
        // layout file says; itemView must already have LayoutParams.
        holder.itemView.getLayoutParams().width = width;
        RoundedImageView iv = holder.getView(R.id.iv);
        TextView tv_area = holder.getView(R.id.tv_area);
        TextView tv_money = holder.getView(R.id.tv_money);

        GlideUtil.loadUrlCustomError(mContext, item.img, iv, R.drawable.icon_no_data);
        // Joins the apartment and area fields with no separator, so "3B" and "90" give "3B90㎡".
        tv_area.setText(item.apartment + item.area + "㎡");
        tv_money.setText(item.amount);
    }
}
