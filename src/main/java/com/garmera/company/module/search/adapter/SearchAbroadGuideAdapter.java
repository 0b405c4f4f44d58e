/*
 * Binds search results to guide rows: each row shows the title, the periods, a minutes:seconds
 * duration, a view count with the suffix 次观看, and an image loaded through GlideUtil with
 * icon_no_data as the error image.
 */
package com.garmera.company.module.search.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.SearchResultEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 描述 搜索  出国指南
 */

public class SearchAbroadGuideAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    /**
     * 将秒转换为 分:秒
     *
     * @param secondStr 秒
     */

    public static String durationToSecond(String secondStr) {
        // Null or non-numeric input makes parseInt throw NumberFormatException, which would reach
        // convert unhandled.
        int second = Integer.parseInt(secondStr);
        int min;

        // Whole hours are dropped by the modulo: 3725 seconds gives 62 % 60 = 2 minutes, so the
        // result is "02:05".
        min = second / 60 % 60;
        int sec = second % 60;
        // Seconds below 10 get a leading zero, so 5 becomes "05"; minutes get the same padding on
        // the next line.
        String secText = sec < 10 ? "0" + sec : String.valueOf(sec);

        if (min < 10) return "0"+min + ":" + secText;
        else return min + ":" + secText;
    }

    public SearchAbroadGuideAdapter() {
        super(R.layout.item_search_abroad_guide);
    }

    /**
     * Lets a caller reuse this binding with another layout, which must hold the same view ids
     * because convert looks them up.
     */
    public SearchAbroadGuideAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultEntity listInfoEntity) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.iv);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvStage = baseViewHolder.getView(R.id.tv_stage);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvBrowseNum = baseViewHolder.getView(R.id.tv_browseNum);

        tvTitle.setText(listInfoEntity.getTitle());
        tvStage.setText(listInfoEntity.getPeriods());
        // getDuration must be a numeric string of seconds, as durationToSecond parses it.
        tvTime.setText(durationToSecond(listInfoEntity.getDuration()));
        tvBrowseNum.setText(listInfoEntity.getBrowseNum() + "次观看");
        GlideUtil.loadUrlCustomError(mContext, listInfoEntity.getImgUrl(), imageView,R.drawable.icon_no_data);
    }
}
