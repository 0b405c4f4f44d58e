/*
 * Shows the groups of people who apply for a visa as equal-width grid cells, each with an icon and
 * a name. The first position is drawn as the highlighted one, with an orange label and the
 * selected icon. The other positions are grey and use the normal icon.
 */
package com.garmera.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.VisaDetail.NeedMaterial;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;

/**
 * @description: 签证所需材料人群Adapter
 */
public class VisaNeedMaterialPersonAdapter extends BaseQuickAdapter<NeedMaterial, BaseViewHolder> {

    private int width;

    public VisaNeedMaterialPersonAdapter(int gridCount) {
        super(R.layout.item_visa_needmaterial_person);

        // The width is the screen width divided by the column count, so a 1080 px screen with 4
        // columns gives 270 px cells. A gridCount of 0 would throw here.
        width = ScreenUtils.getScreenWidth() / gridCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedMaterial item) {

        // The computed width replaces the layout width on each bind.
        helper.itemView.getLayoutParams().width = width;

        ImageView iv = helper.getView(R.id.iv);
        TextView tv = helper.getView(R.id.tv);

        // The highlight is fixed to adapter position 0, not to any selection state, so tapping
        // another cell does not move it unless the data is reordered.
        if (helper.getAdapterPosition() == 0) {
            tv.setTextColor(ResourceUtils.getColor(R.color.color_FF711B));
            GlideUtil.loadUrlCustomError(mContext, item.fjVisaCrowd.selectImg, iv, R.drawable.icon_no_data);
        } else {
            tv.setTextColor(ResourceUtils.getColor(R.color.color_999999));
            GlideUtil.loadUrlCustomError(mContext, item.fjVisaCrowd.imgUrl, iv, R.drawable.icon_no_data);
        }

        tv.setText(item.fjVisaCrowd.crowdName);
    }
}
