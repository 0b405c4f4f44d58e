/*
 * Binds a news entry into an item_news_community row: the title, a labelled creation time, the
 * resume text and a cover image loaded with icon_no_data as the error drawable.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.NewsEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsCommunityAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {

    public NewsCommunityAdapter() {
        super(R.layout.item_news_community);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsEntity item) {
        RoundedImageView iv = holder.getView(R.id.iv);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_describe = holder.getView(R.id.tv_describe);

        tv_title.setText(item.getTitle());
        // Keeps only the first ten characters of createTime after the fixed label; the value needs
        // at least ten characters, or substring throws StringIndexOutOfBoundsException.
        tv_time.setText("时间：" + item.getCreateTime().substring(0,10));
        tv_describe.setText(item.getResume());
        GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);
    }
}
