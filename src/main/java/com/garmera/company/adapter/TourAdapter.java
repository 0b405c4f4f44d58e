/*
 * Binds each tour item to a card with a cover image, a badge image, English and Chinese titles, an
 * optional tour period and a city. Both images go through GlideUtil with the same no-data drawable
 * as the fallback. The period row is shown or hidden per item, so recycled cards stay consistent.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.TourEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @description: 游玩Adapter
 */
public class TourAdapter extends BaseQuickAdapter<TourEntity, BaseViewHolder> {
    public TourAdapter() {
        super(R.layout.item_tour);
    }

    @Override
    protected void convert(BaseViewHolder holder, TourEntity entity) {
        RoundedImageView iv_cover = holder.getView(R.id.iv);
        RoundedImageView iv_badge = holder.getView(R.id.iv_badge);
        TextView tv_nameen = holder.getView(R.id.tv_nameEn);
        TextView tv_nameCH = holder.getView(R.id.tv_nameCH);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_location = holder.getView(R.id.tv_location);
        TextView tv_money = holder.getView(R.id.tv_money);

        // When the cover URL fails to load, the no-data drawable is shown in its place.
        GlideUtil.loadUrlCustomError(mContext, entity.getImgUrl(), iv_cover, R.drawable.icon_no_data);

        // A missing badge URL does not leave the old badge in a recycled view. The else branch
        // loads the no-data drawable as a resource instead of a URL, so the badge slot always gets
        // an image.
        if (!StringUtils.isEmpty(entity.getBadgeImgUrl())) {
            GlideUtil.loadUrlCustomError(mContext, entity.getBadgeImgUrl(), iv_badge, R.drawable.icon_no_data);
        } else {

            GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.icon_no_data, iv_badge, R.drawable.icon_no_data);
        }

        tv_nameen.setText(entity.getEnglishTitle());
        tv_nameCH.setText(entity.getTitle());

        // An empty period hides the time row with GONE rather than leaving a blank line, and a
        // non-empty one sets the text and makes it visible again.
        if (!StringUtils.isEmpty(entity.getTourPeriod())) {
            tv_time.setText(entity.getTourPeriod());
            tv_time.setVisibility(View.VISIBLE);
        } else {
            tv_time.setVisibility(View.GONE);
        }

        tv_location.setText(entity.getCity());
    }
}
