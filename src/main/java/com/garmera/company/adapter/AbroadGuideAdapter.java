/*
 * Binds each AbroadGuideEntity to an item_abroad_guide row: title, periods, a formatted duration,
 * a view count suffixed with 次观看, and a cover image loaded through GlideUtil with icon_no_data
 * shown when the load fails.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.AbroadGuideEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 出国指南列表
 */
public class AbroadGuideAdapter extends BaseQuickAdapter<AbroadGuideEntity, BaseViewHolder> {

    public AbroadGuideAdapter() {
        //绑定布局
        super(R.layout.item_abroad_guide);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadGuideEntity item) {

        RoundedImageView cover = helper.getView(R.id.iv);
        TextView name = helper.getView(R.id.tv_title);
        TextView stage = helper.getView(R.id.tv_stage);
        TextView times = helper.getView(R.id.tv_time);
        TextView tvBrowseNum = helper.getView(R.id.tv_browseNum);

        name.setText(item.getTitle());
        stage.setText(item.getPeriods());
        times.setText(durationToSecond(item.getDuration()));
        tvBrowseNum.setText(item.getBrowseNum()+"次观看");
        //加载图片
        GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), cover,R.drawable.icon_no_data);
    }

    /**
     * 持续时间（秒）转换为 mm:ss，如 120 转成 02:00
     * @param duration
     * @return
     */
    public static String durationToSecond(String duration) {
        // duration must be a decimal integer string of seconds, or Integer.parseInt throws
        // NumberFormatException and convert fails with it. Minutes are taken modulo 60, so whole
        // hours are dropped: 3725 gives 62 minutes, 62 % 60 = 2, plus 5 seconds, so "02:05".
        int time = Integer.parseInt(duration);
        int mi = (time / 60) % 60;
        int s = time % 60;
        String se = "";
        // Single-digit values get a leading zero, so 7 seconds becomes "07". The minutes are
        // padded the same way below.
        if (s < 10) {
            se = "0" + s;
        } else {
            se += s;
        }
        String min = "";
        if (mi < 10) {
            min = "0" + mi + ":" + se;
        } else {
            min = mi + ":" + se;
        }
        return  min;
    }
}
