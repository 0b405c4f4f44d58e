/*
 * Binds a school entry into an item_study row: cover image, badge, English and Chinese names,
 * school type, city and a QS rank tag. Empty values clear the text or hide the view, so recycled
 * rows carry nothing over. The type and rank tags are set to GONE instead of left blank when there
 * is no value.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.StudyEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class StudyAdapter extends BaseQuickAdapter<StudyEntity, BaseViewHolder> {

    public StudyAdapter() {
        super(R.layout.item_study);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyEntity item) {
        RoundedImageView iv = holder.getView(R.id.iv);
        RoundedImageView iv_badge = holder.getView(R.id.iv_badge);
        TextView tv_nameEn = holder.getView(R.id.tv_nameEn);
        TextView tv_nameCh = holder.getView(R.id.tv_nameCH);
        TextView tv_nature = holder.getView(R.id.tv_nature);
        TextView tv_location = holder.getView(R.id.tv_location);
        TextView tv_rank = holder.getView(R.id.tv_rank);

        GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);

        // Without a badge URL, the icon_no_data drawable is loaded directly, so the badge view is
        // reset on every bind.
        if (!StringUtils.isEmpty(item.getBadgeImgUrl())) {
            GlideUtil.loadUrlCustomError(mContext, item.getBadgeImgUrl(), iv_badge, R.drawable.icon_no_data);
        }else {
            GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.icon_no_data, iv_badge, R.drawable.icon_no_data);
        }
        if (!StringUtils.isEmpty(item.getEnglishTitle())) {
            tv_nameEn.setText(item.getEnglishTitle());
        } else {
            tv_nameEn.setText("");
        }
        tv_nameCh.setText(item.getTitle());
        // An empty type removes the tag from the layout with GONE, so the neighbouring views close
        // the gap.
        if (!StringUtils.isEmpty(item.getSchoolTypeName())) {
            tv_nature.setText(item.getSchoolTypeName());
            tv_nature.setVisibility(View.VISIBLE);
        } else {
            tv_nature.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getCity())) {
            tv_location.setText(item.getCity());
        } else {
            tv_location.setText("");
        }

        // Rank is shown only for a non-empty value other than "0" and at most 200, for example
        // "QS45"; a non-numeric value hides the rank.
        if (!StringUtils.isEmpty(item.getRankNumber()) && !item.getRankNumber().equals("0")) {
            // The value is parsed only to decide visibility; the shown text keeps the original
            // string, so "045" shows as "QS045", and "350" parses but is over 200, so the tag is
            // hidden.
            boolean top200;
            try {
                top200 = Integer.parseInt(item.getRankNumber()) <= 200;
            } catch (NumberFormatException e) {
                top200 = false;
            }
            if (top200) {
                tv_rank.setText("QS" + item.getRankNumber());
                tv_rank.setVisibility(View.VISIBLE);
            } else {
                tv_rank.setVisibility(View.GONE);
            }
        } else {
            tv_rank.setVisibility(View.GONE);
        }
    }
}
