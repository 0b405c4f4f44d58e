/*
 * Binds search results to item_search_immigrant rows: image, title, and three labelled lines for
 * handling period, required investment and identity. A label is added only when its value is
 * non-empty; otherwise the line is set to an empty string, so the label never appears alone and a
 * recycled row keeps none of a previous item's text.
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

public class SearchImmigrantAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    /**
     * Fixes the row layout; convert assumes it contains iv, tv_title, tv_handleTime, tv_investment
     * and tv_identity.
     */
    public SearchImmigrantAdapter() {
        super(R.layout.item_search_immigrant);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultEntity listInfoEntity) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.iv);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvHandleTime = baseViewHolder.getView(R.id.tv_handleTime);
        TextView tvInvestment = baseViewHolder.getView(R.id.tv_investment);
        TextView tvIDentity = baseViewHolder.getView(R.id.tv_identity);

        GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getImgUrl(), imageView,R.drawable.icon_no_data);
        // An empty title clears the title view.
        if (!StringUtils.isEmpty(listInfoEntity.getTitle())){
            tvTitle.setText(listInfoEntity.getTitle());
        } else {
            tvTitle.setText("");
        }
        // With a value X the line reads "周期:X"; with none it is fully blank rather than a dangling
        // label.
        if (!StringUtils.isEmpty(listInfoEntity.getHandlePeriod())){
            tvHandleTime.setText("周期:" + listInfoEntity.getHandlePeriod());
        } else {
            tvHandleTime.setText("");
        }
        // Investment follows the same rule, so a value X is shown as "投资额:X".
        if (!StringUtils.isEmpty(listInfoEntity.getMoneyRequired())){
            tvInvestment.setText("投资额:" + listInfoEntity.getMoneyRequired());
        } else {
            tvInvestment.setText("");
        }
        // StringUtils.isEmpty treats null and "" alike, so both clear the identity view.
        if (!StringUtils.isEmpty(listInfoEntity.getIdentity())){
            tvIDentity.setText("身份:" + listInfoEntity.getIdentity());
        } else {
            tvIDentity.setText("");
        }
    }
}
