/*
 * Binds HouseEntity rows into one house layout, reading different fields depending on a flag fixed
 * at construction. For collected items, the image comes from the nested attachment object and the
 * limit line from bargainStandard. Other lists take the plain image URL and the property-limit
 * message. Both branches build the info line the same way.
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

public class HouseAdapter extends BaseQuickAdapter<HouseEntity, BaseViewHolder> {

    /**
     * Set once per adapter instance by the constructor; convert reads it for every row to pick
     * which entity fields feed the image and limit views.
     */
    private boolean isFromCollect = false;

    public HouseAdapter(boolean isFromCollect) {
        super(R.layout.item_house);
        this.isFromCollect = isFromCollect;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseEntity item) {
        RoundedImageView iv = helper.getView(R.id.iv);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_PropertyLimit = helper.getView(R.id.tv_PropertyLimit);
        TextView tv_info = helper.getView(R.id.tv_info);

        if (isFromCollect) {
            // In this branch getFjImages() must be non-null, since its imgUrl field is read
            // directly.
            GlideUtil.loadUrlCustomError(mContext, item.getFjImages().imgUrl, iv, R.drawable.icon_no_data);
            tv_title.setText(item.getTitle());
            if (!StringUtils.isEmpty(item.getBargainStandard())) {
                tv_PropertyLimit.setText(item.getBargainStandard());
            } else {
                tv_PropertyLimit.setText("");
            }
            // All three parts must be non-empty, otherwise tv_info is cleared.
            if (!StringUtils.isEmpty(item.getBargainTime()) && !StringUtils.isEmpty(item.getArea()) && !StringUtils.isEmpty(item.getHouseRoom())) {
                // The three parts are joined with no separator, so values "a", "b" and "c" show as
                // "abc"; any spacing must already be in the data.
                tv_info.setText(item.getBargainTime() + item.getArea() + item.getHouseRoom());
            } else {
                tv_info.setText("");
            }
        } else {
            GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);
            tv_title.setText(item.getTitle());
            if (!StringUtils.isEmpty(item.getPropertyLimitMsg())) {
                tv_PropertyLimit.setText(item.getPropertyLimitMsg());
            } else {
                tv_PropertyLimit.setText("");
            }
            // Same all-or-nothing rule as the collected branch, built from the same three fields.
            if (!StringUtils.isEmpty(item.getBargainTime()) && !StringUtils.isEmpty(item.getArea()) && !StringUtils.isEmpty(item.getHouseRoom())) {
                tv_info.setText(item.getBargainTime() + item.getArea() + item.getHouseRoom());
            } else {
                tv_info.setText("");
            }
        }


    }
}
