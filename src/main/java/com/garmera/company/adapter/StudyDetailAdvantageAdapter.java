/*
 * Shows each advantage item with an image, a title and content given as HTML. The content goes
 * through Html.fromHtml, so its markup shows as styled text rather than raw tags. An empty image
 * URL or empty content falls back to icon_no_data or empty text.
 */
package com.garmera.company.adapter;

import android.text.Html;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.StudyAdvantageEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class StudyDetailAdvantageAdapter extends BaseQuickAdapter<StudyAdvantageEntity, BaseViewHolder> {

    public StudyDetailAdvantageAdapter() {
        super(R.layout.item_studydetail_advantage);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyAdvantageEntity item) {
        RoundedImageView iv = holder.getView(R.id.iv);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);

        // An empty URL loads icon_no_data from resources, so a recycled row never keeps the
        // earlier image.
        if (!StringUtils.isEmpty(item.getOutImgUrl())) {
            GlideUtil.loadUrlCustomError(mContext, item.getOutImgUrl(), iv, R.drawable.icon_no_data);
        }else {
            GlideUtil.loadUrlCustomErrorNoBaseURL(mContext,R.drawable.icon_no_data, iv, R.drawable.icon_no_data);
        }
        tv_title.setText(item.getOutTitle());
        if (!StringUtils.isEmpty(item.getOutContent())) {
            // Turns tags such as <b> or <br> into spans, and the TextView shows the resulting
            // Spanned as styled text.
            tv_content.setText(Html.fromHtml(item.getOutContent()));
        } else {
            tv_content.setText("");
        }
    }
}
