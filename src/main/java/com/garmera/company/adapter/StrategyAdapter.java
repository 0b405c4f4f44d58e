/*
 * Renders articles as a list of rows that join into one card. Each row shows the article image,
 * title, browse and collect counts, date, and a must-read tag when isRead is "1". Background and
 * divider depend on position: the first row gets a rounded top, the last row a rounded bottom, a
 * lone row is rounded all round, and middle rows get square corners with a divider.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.StrategyEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class StrategyAdapter extends BaseQuickAdapter<StrategyEntity, BaseViewHolder> {

    public StrategyAdapter() {
        super(R.layout.item_find_strategy);
    }

    @Override
    protected void convert(BaseViewHolder holder, StrategyEntity item) {
        RelativeLayout rl = holder.getView(R.id.rl);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_browseNum = holder.getView(R.id.tv_browseNum);
        TextView tv_collectNum = holder.getView(R.id.tv_collectNum);
        TextView tv_time = holder.getView(R.id.tv_time);
        RoundedImageView iv = holder.getView(R.id.iv);
        TextView tv_mustRead = holder.getView(R.id.tv_mustRead);
        View view_line = holder.getView(R.id.view_line);

        // An image is requested only when the article image URL is non-empty.
        if (!StringUtils.isEmpty(item.getArticleImg())) {
            GlideUtil.loadUrlCustomError(mContext, item.getArticleImg(), iv, R.drawable.icon_no_data);
        }
        // Only the exact string "1" shows the tag; INVISIBLE keeps the tag's space, so the row
        // layout does not shift between rows.
        if (!StringUtils.isEmpty(item.getIsRead()) && item.getIsRead().equals("1")) {
            tv_mustRead.setVisibility(View.VISIBLE);
        } else {
            tv_mustRead.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(item.getArticleTitle())) {
            tv_title.setText(item.getArticleTitle());
        } else {
            tv_title.setText("");
        }
        // Empty counts show 0 and an empty title or time is cleared, so recycled rows show no
        // stale values.
        if (!StringUtils.isEmpty(item.getBrowseNum())) {
            tv_browseNum.setText(item.getBrowseNum());
        } else {
            tv_browseNum.setText("0");
        }
        if (!StringUtils.isEmpty(item.getCollectNum())) {
            tv_collectNum.setText(item.getCollectNum());
        } else {
            tv_collectNum.setText("0");
        }
        if (!StringUtils.isEmpty(item.getCreateTime())) {
            // Shows the first ten characters of a non-empty createTime; a shorter value makes
            // substring throw StringIndexOutOfBoundsException.
            tv_time.setText(item.getCreateTime().substring(0, 10));
        } else {
            tv_time.setText("");
        }

        // This is the first of several rows: it gets a rounded top and a visible divider below it.
        if (holder.getAdapterPosition() == 0 && holder.getAdapterPosition() != getItemCount() - 1) {
            rl.setBackgroundResource(R.drawable.shape_rectangle_white_top_7dp);
            view_line.setVisibility(View.VISIBLE);
        } else if (holder.getAdapterPosition() == 0 && holder.getAdapterPosition() == getItemCount() - 1) {
            rl.setBackgroundResource(R.drawable.shape_rectangle_white_7dp);
            view_line.setVisibility(View.INVISIBLE);
        } else if (holder.getAdapterPosition() != 0 && holder.getAdapterPosition() == getItemCount() - 1) {
            rl.setBackgroundResource(R.drawable.shape_rectangle_white_bottom_7dp);
            view_line.setVisibility(View.INVISIBLE);
        } else {
            rl.setBackgroundResource(R.drawable.shape_rectangle_white_0dp);
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
