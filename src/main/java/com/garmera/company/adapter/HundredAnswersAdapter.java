/*
 * Binds HundredAnswersEntity list rows, copying read count, title and summary into their text
 * views and loading the cover image with the no-data drawable as error image.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.HundredAnswersEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class HundredAnswersAdapter extends BaseQuickAdapter<HundredAnswersEntity, BaseViewHolder> {

    public HundredAnswersAdapter() {
        super(R.layout.item_hundredanswers);
    }

    @Override
    protected void convert(BaseViewHolder helper, HundredAnswersEntity item) {

        RoundedImageView iv = helper.getView(R.id.iv);
        TextView tv_listenNum = helper.getView(R.id.tv_listenNum);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_resume = helper.getView(R.id.tv_resume);


        // Unlike the home adapter, no empty checks are made here; each value goes straight to its
        // view.
        tv_listenNum.setText(item.getReadNumber());
        tv_title.setText(item.getTitle());
        tv_resume.setText(item.getResume());
        GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);

    }
}
