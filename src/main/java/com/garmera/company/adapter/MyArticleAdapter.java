/*
 * A generic adapter for the user's own articles that accepts story or news entities and binds both
 * the same way: attachment image, title, date and comment count. Items of any other type still get
 * the divider logic but keep whatever values their views already held.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.ImmigrantStoryEntity;
import com.garmera.company.entity.NewsEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyArticleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MyArticleAdapter() {
        super(R.layout.item_myarticle);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        RoundedImageView iv = helper.getView(R.id.iv);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_commentNum = helper.getView(R.id.tv_commentNum);
        View view_line = helper.getView(R.id.view_line);

        // Each branch needs getFjImages() to be non-null and createTime to have at least ten
        // characters, since only its first ten are kept.
        if (item instanceof ImmigrantStoryEntity) {
            ImmigrantStoryEntity tmpItem = (ImmigrantStoryEntity) item;
            GlideUtil.loadUrlCustomError(mContext, tmpItem.getFjImages().imgUrl, iv, R.drawable.icon_no_data);
            tv_title.setText(tmpItem.getTitle());
            tv_time.setText(tmpItem.getCreateTime().substring(0, 10));
            tv_commentNum.setText(tmpItem.getCommentNum());
        } else if (item instanceof NewsEntity) {
            NewsEntity tmpItem = (NewsEntity) item;
            GlideUtil.loadUrlCustomError(mContext, tmpItem.getFjImages().imgUrl, iv, R.drawable.icon_no_data);
            tv_title.setText(tmpItem.getTitle());
            tv_time.setText(tmpItem.getCreateTime().substring(0, 10));
            tv_commentNum.setText(tmpItem.getCommentNum());
        }

        // getItemCount() in BaseQuickAdapter counts every adapter row, so with 6 rows the divider
        // is hidden at position 4.
        if (helper.getAdapterPosition() == getItemCount() - 2) {
            view_line.setVisibility(View.INVISIBLE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

    }
}
