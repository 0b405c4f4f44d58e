/*
 * Binds MyInviteEntity rows: nickname, a masked real name, phone, creation time and avatar. The
 * real name keeps its first character and turns the rest into asterisks, and the view is hidden
 * when no name is given. The avatar falls back to the default user drawable when no URL is
 * present.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.MyInviteEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyInviteAdapter extends BaseQuickAdapter<MyInviteEntity, BaseViewHolder> {

    public MyInviteAdapter() {
        super(R.layout.item_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteEntity item) {
        RoundedImageView iv = helper.getView(R.id.iv);
        TextView tv_nickName = helper.getView(R.id.tv_nickName);
        TextView tv_realName = helper.getView(R.id.tv_realName);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_time = helper.getView(R.id.tv_time);

        tv_nickName.setText(item.getNickName());
        if (!StringUtils.isEmpty(item.getRealName())) {
            // tmp is everything after the first character, and its length sets the number of
            // asterisks: "abc" becomes "a**", and a one-character name shows with none.
            String tmp = item.getRealName().substring(1, item.getRealName().length());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tmp.length(); i++) {
                sb.append("*");
            }
            tv_realName.setText(item.getRealName().substring(0, 1) + sb);
            // Visibility is set in both branches, so a reused row that was hidden for an empty
            // name shows again for a named one.
            tv_realName.setVisibility(View.VISIBLE);
        }else {
            tv_realName.setVisibility(View.GONE);
        }

        // An empty phone clears the text.
        if (!StringUtils.isEmpty(item.getPhone())) {
            tv_phone.setText(item.getPhone());
        }else {
            tv_phone.setText("");
        }
        tv_time.setText(item.getCreateTime());
        if (!StringUtils.isEmpty(item.getHeadImg())) {
            // The default user drawable is also the error image, so a failed avatar load looks the
            // same as having no avatar.
            GlideUtil.loadUrlCustomError(mContext, item.getHeadImg(), iv, R.drawable.ic_userdefault);
        } else {
            GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, iv, R.drawable.ic_userdefault);
        }
    }
}
