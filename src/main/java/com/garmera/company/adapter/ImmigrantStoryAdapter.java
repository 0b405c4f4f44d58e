/*
 * Binds ImmigrantStoryEntity cards: an image whose height alternates by position, the author's
 * name and avatar, a praise count and a praise-state icon. Empty image or avatar URLs load a
 * default drawable instead. The praise icon is registered as a child click target, so taps on it
 * reach the adapter's child-click listener.
 */
package com.garmera.company.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.ImmigrantStoryEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImmigrantStoryAdapter extends BaseQuickAdapter<ImmigrantStoryEntity, BaseViewHolder> {

    public ImmigrantStoryAdapter() {
        super(R.layout.item_immigrant_story);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImmigrantStoryEntity item) {
        RoundedImageView iv = helper.getView(R.id.iv);
        RoundedImageView iv_user = helper.getView(R.id.iv_user);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_userName = helper.getView(R.id.tv_userName);
        TextView tv_praiseNum = helper.getView(R.id.tv_praiseNum);
        ImageView iv_praiseState = helper.getView(R.id.iv_praiseState);


        // The cast assumes the image's parent in the layout is a RelativeLayout; any other parent
        // type throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        //配置动态高度
        if (helper.getAdapterPosition() % 2 == 0) {
            params.height = SizeUtils.dp2px(127);
        } else {
            params.height = SizeUtils.dp2px(178);
        }
        //赋值宽和高
        iv.setLayoutParams(params);
        tv_title.setText(item.getTitle());
        if (!StringUtils.isEmpty(item.getAuthor())) {
            tv_userName.setText(item.getAuthor());
        }else {
            tv_userName.setText("");
        }
        tv_praiseNum.setText(item.getPraiseNum());
        // Only the exact status "1" shows the selected icon; empty, null or any other value shows
        // the normal one, which also resets a reused row.
        if(!StringUtils.isEmpty(item.getPraiseStatus())&&item.getPraiseStatus().equals("1")){
            iv_praiseState.setBackgroundResource(R.drawable.ic_praise_selected);
        }else {
            iv_praiseState.setBackgroundResource(R.drawable.ic_praise_normal);
        }


        if (!StringUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.loadUrlCustomError(mContext, item.getImgUrl(), iv, R.drawable.icon_no_data);
        }else {
            // Passing a drawable resource id loads the bundled default picture, so no stale image
            // stays on a reused view.
            GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, iv, R.drawable.icon_no_data);
        }

        if (!StringUtils.isEmpty(item.getHeadImg())) {
            GlideUtil.loadUrlCustomError(mContext, item.getHeadImg(), iv_user, R.drawable.icon_no_data);
        } else {
            GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, iv_user, R.drawable.icon_no_data);
        }
       // Registered on every bind, so the listener covers the view held by this holder.
       helper.addOnClickListener(R.id.iv_praiseState);
    }
}
