/*
 * Lays out country entries three to a screen width, each with an image and a name, and resets both
 * on every bind.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class ScreenCountryAdapter extends BaseQuickAdapter<CountryEntity, BaseViewHolder> {

    /**
     * Screen width in pixels divided by three with integer division, so a 1080 px screen gives 360
     * px per cell; dp2px(0) subtracts nothing.
     */
    private int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(0)) / 3;

    public ScreenCountryAdapter() {
        super(R.layout.item_screen_country);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryEntity item) {
        // Reapplied on every bind, so recycled rows keep the one-third width.
        holder.itemView.getLayoutParams().width = width;
        RoundedImageView iv = holder.getView(R.id.iv);
        TextView tv = holder.getView(R.id.tv);

        // An entry without an image URL shows the ic_screen_country_all drawable through the other
        // GlideUtil loader, with the same drawable as the error image. Entries with a URL fall
        // back to icon_no_data when loading fails.
        if (StringUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.ic_screen_country_all, iv, R.drawable.ic_screen_country_all);
        } else {
            GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);
        }
        // An empty name clears the text, so a recycled cell shows no earlier country.
        if (!StringUtils.isEmpty(item.getName())) {
            tv.setText(item.getName());
        } else {
            tv.setText("");
        }
    }
}
