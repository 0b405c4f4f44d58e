/*
 * Binds home-page HundredAnswersEntity rows into a fixed item layout, filling the picture, a
 * description and a count. It also toggles three spacer views by where the row sits in the list.
 * Empty text fields fall back to blank or "0", so a reused row never keeps the previous item's
 * text.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.HundredAnswersEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeHundredanswersAdapter extends BaseQuickAdapter<HundredAnswersEntity, BaseViewHolder> {

    public HomeHundredanswersAdapter() {
        super(R.layout.item_hundredanswers_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HundredAnswersEntity item) {

        RoundedImageView iv = helper.getView(R.id.iv);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_describe = helper.getView(R.id.tv_describe);
        View view_left = helper.getView(R.id.view_left);
        View view_center = helper.getView(R.id.view_center);
        View view_right = helper.getView(R.id.view_right);

        // The picture is requested only for a non-empty URL, and the no-data drawable is the error
        // image.
        if (!StringUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);
        }
        if (!StringUtils.isEmpty(item.getResume())) {
            tv_describe.setText(item.getResume());
        } else {
            tv_describe.setText("");
        }
        if (!StringUtils.isEmpty(item.getReadNumber())) {
            tv_num.setText(item.getReadNumber());
        } else {
            tv_num.setText("0");
        }
        // Spacer rules by adapter position: the first row shows the left spacer, and the last row
        // shows the right spacer instead of the centre one. With three items, row 0 has left and
        // centre, row 1 only centre, and row 2 only right. A lone item gets left and right.
        if (helper.getAdapterPosition() == 0) {
            view_left.setVisibility(View.VISIBLE);
        } else {
            view_left.setVisibility(View.GONE);
        }
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            view_right.setVisibility(View.VISIBLE);
            view_center.setVisibility(View.GONE);
        } else {
            view_right.setVisibility(View.GONE);
            view_center.setVisibility(View.VISIBLE);
        }


    }
}
