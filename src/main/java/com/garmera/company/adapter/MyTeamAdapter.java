/*
 * Binds each team member into an item_myteam row with the nickname, the real name masked after its
 * first character, two order counts as "x/y" pairs, the partner total and an avatar.
 * BaseQuickAdapter calls convert for every bind, so each view is rewritten each time, including
 * the empty cases, and a recycled row never keeps an earlier member's data.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.MyTeamEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamEntity, BaseViewHolder> {

    public MyTeamAdapter() {
        super(R.layout.item_myteam);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyTeamEntity item) {
        RoundedImageView iv = holder.getView(R.id.iv);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_realName = holder.getView(R.id.tv_realName);
        TextView tv_myOrderNum = holder.getView(R.id.tv_myOrderNumValue);
        TextView tv_partnerOrderNum = holder.getView(R.id.tv_partnerOrderNumValue);
        TextView tv_partnerNum = holder.getView(R.id.tv_partnerNumValue);

        tv_name.setText(item.getNickName());
        // An empty real name clears the recycled row's previous text.
        if (!StringUtils.isEmpty(item.getRealName())) {
            // Show only the first character of the real name, mask the rest
            String replace = item.getRealName().substring(1, item.getRealName().length());
            // Builds one asterisk for each character after the first, so a three-character name
            // shows its first character plus "**", and a one-character name shows only that
            // character.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < replace.length(); i++) {
                sb.append("*");
            }
            tv_realName.setText(item.getRealName().substring(0, 1) + sb);
        } else {
            tv_realName.setText("");
        }
        // The getPerUnFulfilOrderNumber value, a slash, then the personal total, so values 2 and 5
        // give "2/5"; the partner line below uses the same form.
        tv_myOrderNum.setText(item.getPerUnFulfilOrderNumber() + "/" + item.getPersonalOrderNumber());
        tv_partnerOrderNum.setText(item.getParUnFulfilNumber() + "/" + item.getPartnerOrderNumber());
        tv_partnerNum.setText(item.getPartnerSum());

        // With no head image URL, the default avatar drawable is loaded through the same loader,
        // so the avatar is reset on every bind.
        if (!StringUtils.isEmpty(item.getHeadImg())) {
            GlideUtil.loadUrlCustomError(mContext, item.getHeadImg(), iv, R.drawable.ic_userdefault);
        } else {
            GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, iv, R.drawable.ic_userdefault);
        }
    }
}
