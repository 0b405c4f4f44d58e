/*
 * Binds ImmigrantEntity rows by requesting the image and filling each text view only when its
 * source value is non-empty. Period, investment and identity values carry a fixed label prefix. An
 * empty source clears the view, so reused rows do not show stale text.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.ImmigrantEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImmigrantAdapter extends BaseQuickAdapter<ImmigrantEntity, BaseViewHolder> {

    public ImmigrantAdapter() {
        super(R.layout.item_immigrant);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImmigrantEntity item) {
        RoundedImageView iv = helper.getView(R.id.iv);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_handleTime = helper.getView(R.id.tv_handleTime);
        TextView tv_investment = helper.getView(R.id.tv_investment);
        TextView tv_identity = helper.getView(R.id.tv_identity);

        // Requested without an empty check, unlike the text fields below.
        GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);

        if (!StringUtils.isEmpty(item.getTitle())) {

            tv_title.setText(item.getTitle());
        } else {
            tv_title.setText("");
        }
        if (!StringUtils.isEmpty(item.getHandlePeriod())) {

            // The label is prepended only when a value exists, so an empty period leaves no
            // dangling label.
            tv_handleTime.setText("周期:" + item.getHandlePeriod());
        } else {
            tv_handleTime.setText("");
        }
        if (!StringUtils.isEmpty(item.getMoneyRequired())) {

            tv_investment.setText("投资额:" + item.getMoneyRequired());
        } else {
            tv_investment.setText("");
        }
        if (!StringUtils.isEmpty(item.getIdentity())) {

            tv_identity.setText("身份:" + item.getIdentity());
        } else {
            tv_identity.setText("");
        }

    }
}
