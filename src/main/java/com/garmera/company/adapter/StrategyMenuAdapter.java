/*
 * Binds menu entries with an icon and a title. The titleImg value also acts as a marker: one fixed
 * Chinese label picks the bundled ic_find_visa drawable. Any other non-empty value is loaded as an
 * image URL, with icon_no_data on failure.
 */
package com.garmera.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.StrategyMenuEntity;
import com.garmera.company.utils.GlideUtil;

public class StrategyMenuAdapter extends BaseQuickAdapter<StrategyMenuEntity, BaseViewHolder> {

    public StrategyMenuAdapter() {
        super(R.layout.item_strategy);
    }

    @Override
    protected void convert(BaseViewHolder holder, StrategyMenuEntity item) {
        ImageView iv = holder.getView(R.id.iv);
        TextView tv = holder.getView(R.id.tv);

        // An empty titleImg requests no image at all.
        if (!StringUtils.isEmpty(item.getTitleImg())) {
            if(item.getTitleImg().equals("各国签证")){
                GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.ic_find_visa, iv, R.drawable.icon_no_data);
            }else {
                GlideUtil.loadUrlCustomError(mContext, item.getTitleImg(), iv, R.drawable.icon_no_data);
            }
        }
        // An empty title clears the text, so recycled rows drop their earlier title.
        if (!StringUtils.isEmpty(item.getTitle())) {
            tv.setText(item.getTitle());
        } else {
            tv.setText("");
        }
    }
}
