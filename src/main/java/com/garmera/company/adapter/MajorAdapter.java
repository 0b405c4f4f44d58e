/*
 * Binds MajorEntity rows, showing the major name as plain text and the content, parsed from HTML
 * into styled text, in a collapsible text view.
 */
package com.garmera.company.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.MajorEntity;
import com.zly.widget.CollapsedTextView;

public class MajorAdapter extends BaseQuickAdapter<MajorEntity, BaseViewHolder> {

    public MajorAdapter() {
        super(R.layout.item_major);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        CollapsedTextView tv_content = helper.getView(R.id.tv_content);

        tv_title.setText(item.getMajorName());
        // Html.fromHtml converts tags in the content into styled spans, so raw markup is not
        // shown.
        tv_content.setText(Html.fromHtml(item.getMajorContent()));
    }
}
