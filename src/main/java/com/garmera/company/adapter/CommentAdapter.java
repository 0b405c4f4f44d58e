/*
 * Binds each CommentEntity to an item_comment row: nickname, time, content, a praise icon chosen
 * from the isPraise flag, and an avatar that falls back to a default drawable. The praise and
 * report icons are registered as child clicks, so the hosting screen handles liking and reporting.
 */
package com.garmera.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.CommentEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 评论列表
 */
public class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    public CommentAdapter() {
        //绑定布局
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {

        RoundedImageView avatar = helper.getView(R.id.iv_commenterImg);
        TextView name = helper.getView(R.id.tv_commenterName);
        TextView commentTime = helper.getView(R.id.tv_commentTime);
        TextView commentContent = helper.getView(R.id.tv_commentContent);
        ImageView praise = helper.getView(R.id.iv_praise);
        ImageView report = helper.getView(R.id.iv_report);

        // The nickname and time are cleared when empty, so recycled rows do not keep the previous
        // comment's values.
        if (!StringUtils.isEmpty(item.getNickName()))
            name.setText(item.getNickName());
        else
            name.setText("");
        if (!StringUtils.isEmpty(item.getCreateTime()))
            commentTime.setText(item.getCreateTime());
        else
            commentTime.setText("");

        commentContent.setText(item.getContent());
        //字符串空校验
        if (item.getIsPraise() != null){
            if (item.getIsPraise().equals("0")){
                praise.setImageResource(R.drawable.ic_praise_normal);
            }else if (item.getIsPraise().equals("1")){
                praise.setImageResource(R.drawable.ic_praise_selected);
            }
        }else {
            praise.setImageResource(R.drawable.ic_praise_normal);
        }

        // When there is no head image URL, GlideUtil loads the ic_userdefault drawable. If a load
        // fails, icon_no_data is shown.
        if (!StringUtils.isEmpty(item.getHeadImg())){
            //加载头像
            GlideUtil.loadUrlCustomError(mContext, item.getHeadImg(), avatar,R.drawable.icon_no_data);
        }else {
            //无头像时加载默认图
            GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, avatar,R.drawable.icon_no_data);
        }


        // These child clicks let the hosting screen's listener handle the praise and report taps
        // for each row.
        helper.addOnClickListener(R.id.iv_praise);
        helper.addOnClickListener(R.id.iv_report);
    }
}
