/*
 * Binds an online teaching entry into an item_onlineteach row: the image is loaded with
 * icon_no_data as the error drawable, and the title, resume and label are set straight from the
 * entity.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.OnlineTeachEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class OnlineTeachAdapter extends BaseQuickAdapter<OnlineTeachEntity, BaseViewHolder> {

    public OnlineTeachAdapter() {
        super(R.layout.item_onlineteach);
    }

    @Override
    protected void convert(BaseViewHolder holder, OnlineTeachEntity item) {
        RoundedImageView iv = holder.getView(R.id.iv);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_resume = holder.getView(R.id.tv_resume);
        TextView tv_lebal = holder.getView(R.id.tv_lebal);

        // Unlike several other adapters, this one does no emptiness check, so an empty or failing
        // URL is left to GlideUtil and its error drawable.
        GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);

        tv_title.setText(item.getTitle());
        tv_resume.setText(item.getResume());
        tv_lebal.setText(item.getLabel());
    }
}
