/*
 * Binds each visa item to a row with an image, a title, a processing period, an interview
 * requirement and a visa type. Each text field either carries a Chinese label prefix plus its
 * value or is cleared when the value is empty.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.VisaEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @Description 签证适配器
 */

public class VisaAdapter extends BaseQuickAdapter<VisaEntity, BaseViewHolder> {


    public VisaAdapter() {
        super(R.layout.item_visa);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisaEntity entity) {
        RoundedImageView ivParent = holder.getView(R.id.iv);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvHandleTime = holder.getView(R.id.tv_handleTime);
        TextView tvInterviewRequired = holder.getView(R.id.tv_InterviewRequired);
        TextView tv_VisaTypeMsg = holder.getView(R.id.tv_VisaTypeMsg);

        // The image loads with the no-data drawable as the fallback for a failed or missing URL.
        GlideUtil.loadUrlCustomError(mContext, entity.getImgUrl(), ivParent, R.drawable.icon_no_data);
        // Each field is set when non-empty and cleared otherwise,
        // so a recycled row shows only this visa's text.
        if (!StringUtils.isEmpty(entity.getTitle()))
            tvTitle.setText(entity.getTitle());
        else
            tvTitle.setText("");
        // A label is added only when the value exists. For example, a handle period of "5-7工作日"
        // shows as "周期:5-7工作日", while an empty one shows nothing at all instead of a bare label.
        if (!StringUtils.isEmpty(entity.getHandlePeriod()))
            tvHandleTime.setText("周期:" + entity.getHandlePeriod());
        else
            tvHandleTime.setText("");
        if (!StringUtils.isEmpty(entity.getInterviewRequired()))
            tvInterviewRequired.setText("面试要求:" + entity.getInterviewRequired());
        else
            tvInterviewRequired.setText("");
        if (!StringUtils.isEmpty(entity.getVisaTypeMsg()))
            tv_VisaTypeMsg.setText("类型:" + entity.getVisaTypeMsg());
        else
            tv_VisaTypeMsg.setText("");
    }
}
