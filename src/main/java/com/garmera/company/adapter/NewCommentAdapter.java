/*
 * Fills an item_newcomment row from one comment: the commenter's name, time, text and avatar, plus
 * the commented item's image, its author name prefixed with "@" and its title. The delete icon is
 * registered as a child click target, so the hosting screen handles deletion through the adapter's
 * child-click listener with the row position; this adapter removes nothing itself.
 */
package com.garmera.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.NewCommentEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewCommentAdapter extends BaseQuickAdapter<NewCommentEntity, BaseViewHolder> {

    public NewCommentAdapter() {
        super(R.layout.item_newcomment);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCommentEntity item) {
        RoundedImageView iv_commenter = holder.getView(R.id.iv_commenter);
        TextView tv_commenterName = holder.getView(R.id.tv_commenterName);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        TextView tv_commentContent = holder.getView(R.id.tv_commentContent);
        RoundedImageView iv = holder.getView(R.id.iv);
        TextView tv_authorName = holder.getView(R.id.tv_authorName);
        TextView tv_describe = holder.getView(R.id.tv_describe);

        tv_commenterName.setText(item.getCommentName());
        tv_time.setText(item.getCreateTime());
        tv_commentContent.setText(item.getContent());
        // An author name X shows as "@X".
        tv_authorName.setText("@" + item.getAuthorName());
        tv_describe.setText(item.getTitle());

        // An empty commenter URL falls back to the default avatar drawable, so the avatar is
        // always reset when the row is rebound.
        if (!StringUtils.isEmpty(item.getCommentUrl())) {
            GlideUtil.loadUrlCustomError(mContext, item.getCommentUrl(), iv_commenter, R.drawable.ic_userdefault);
        } else {
            GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, iv_commenter, R.drawable.ic_userdefault);
        }

        // The item image is loaded without an emptiness check, and icon_no_data is passed as the
        // error drawable.
        GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);

        // Registers iv_delete with BaseQuickAdapter, so a tap reaches the adapter's item-child
        // click listener and not the row's item click.
        holder.addOnClickListener(R.id.iv_delete);
    }
}
