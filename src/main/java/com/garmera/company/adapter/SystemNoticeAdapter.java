/*
 * Fills each row of a system-message list with the message's title, creation time and content. It
 * shows the unread marker only for unread messages and forwards taps on three child views to
 * whoever listens for child clicks on the adapter.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.MessageEntity;

/**
 * @description: 系统消息Adapter
 */
public class SystemNoticeAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {
    public SystemNoticeAdapter() {
        super(R.layout.item_system_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_read = helper.getView(R.id.iv_isRead);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_toInfo = helper.getView(R.id.tv_toInfo);
        Button btnDelete = helper.getView(R.id.btnDelete);
        RelativeLayout rlContent = helper.getView(R.id.rl_content);

        tv_title.setText(item.getTitle());
        tv_time.setText(item.getCreateTime());
        tv_content.setText(item.getContent());
        // An isRead value of "0" marks the message as unread and shows the marker, and any other
        // value hides it. Both branches set the visibility, so a recycled row never keeps the
        // marker from an earlier message.
        if (item.getIsRead().equals("0")) {
            iv_read.setVisibility(View.VISIBLE);
        } else {
            iv_read.setVisibility(View.GONE);
        }

        // Each registered id sends its taps to the adapter's child-click listener, and the caller
        // tells the detail link, delete button and content area apart by view id.
        helper.addOnClickListener(R.id.tv_toInfo);
        helper.addOnClickListener(R.id.btnDelete);
        helper.addOnClickListener(R.id.rl_content);
    }
}
