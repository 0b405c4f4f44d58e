/*
 * Binds each HouseEntity to an item_adhouse_source row with a cover image, a title and a
 * description line built from the bargain time and the property-limit message. StringUtils.isEmpty
 * treats both null and "" as missing, so each field is checked the same way whether it is absent
 * or blank.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.HouseEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 广告房源列表
 */
public class AdHouseSourceAdapter extends BaseQuickAdapter<HouseEntity, BaseViewHolder> {

    public AdHouseSourceAdapter() {
        //绑定布局
        super(R.layout.item_adhouse_source);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseEntity item) {

        RoundedImageView cover = helper.getView(R.id.iv);
        TextView name = helper.getView(R.id.tv_title);
        TextView describe = helper.getView(R.id.tv_describe);

        // The image request is made only when the URL is non-empty. Failed loads show
        // icon_no_data.
        if (!StringUtils.isEmpty(item.getImgUrl()))
            //加载图片
            GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), cover,R.drawable.icon_no_data);
        // The title is cleared explicitly when it is empty, because rows are recycled and would
        // otherwise keep the previous house's title.
        if (!StringUtils.isEmpty(item.getTitle()))
            name.setText(item.getTitle());
        else
            name.setText("");

        // Joins the two parts with "·" only when both are present. When both are empty the text is
        // cleared.
        if (!StringUtils.isEmpty(item.getBargainTime()) && !StringUtils.isEmpty(item.getPropertyLimitMsg()) ){
            // For example, bargain time "A" and limit message "B" give "A·B". The next two
            // branches cover the cases where only one part is present.
            describe.setText(item.getBargainTime()+"·"+item.getPropertyLimitMsg());
        }else if (!StringUtils.isEmpty(item.getBargainTime()) && StringUtils.isEmpty(item.getPropertyLimitMsg()) ){
            describe.setText(item.getBargainTime());
        }else if (StringUtils.isEmpty(item.getBargainTime()) && !StringUtils.isEmpty(item.getPropertyLimitMsg()) ){
            describe.setText(item.getPropertyLimitMsg());
        }else {
            describe.setText("");
        }
    }
}
