/*
 * Binds visa search results to item_search_visa rows: image, title and three labelled lines for
 * handling period, interview requirement and visa type. Each line is built as label plus value
 * only when the value is non-empty; otherwise it is set to an empty string, so a label never
 * appears alone and recycled rows drop earlier text. Views stay visible throughout; only their
 * text changes.
 */
package com.garmera.company.module.search.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.SearchResultEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 描述  搜索  签证旅游
 */

public class SearchVisaAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    /**
     * Fixes the row layout; convert expects iv, tv_title, tv_handleTime, tv_InterviewRequired and
     * tv_VisaTypeMsg in it.
     */
    public SearchVisaAdapter() {
        super(R.layout.item_search_visa);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultEntity listInfoEntity) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.iv);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvHandleTime = baseViewHolder.getView(R.id.tv_handleTime);
        TextView tvInterviewRequired = baseViewHolder.getView(R.id.tv_InterviewRequired);
        TextView tvVisaTypeMsg = baseViewHolder.getView(R.id.tv_VisaTypeMsg);

        // The image is requested before the text fields are filled, with icon_no_data passed as
        // the error image.
        GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getImgUrl(), imageView,R.drawable.icon_no_data);
        // An empty title clears the title view.
        if (!StringUtils.isEmpty(listInfoEntity.getTitle())){
            tvTitle.setText(listInfoEntity.getTitle());
        } else {
            tvTitle.setText("");
        }
        // A period value X is shown as "周期:X"; StringUtils.isEmpty treats null and "" alike, so
        // both blank the line.
        if (!StringUtils.isEmpty(listInfoEntity.getHandlePeriod())){
            tvHandleTime.setText("周期:" + listInfoEntity.getHandlePeriod());
        } else {
            tvHandleTime.setText("");
        }
        if (!StringUtils.isEmpty(listInfoEntity.getInterviewRequired())){
            // The interview requirement is shown with the prefix "面试要求:". An empty value clears
            // the view.
            tvInterviewRequired.setText("面试要求:" + listInfoEntity.getInterviewRequired());
        } else {
            tvInterviewRequired.setText("");
        }
        // The visa type uses the 类型: prefix under the same empty-check rule as the lines above.
        if (!StringUtils.isEmpty(listInfoEntity.getVisaTypeMsg())){
            tvVisaTypeMsg.setText("类型:" + listInfoEntity.getVisaTypeMsg());
        } else {
            tvVisaTypeMsg.setText("");
        }

    }
}
