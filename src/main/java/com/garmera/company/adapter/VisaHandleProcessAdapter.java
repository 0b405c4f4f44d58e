/*
 * Lists the steps of a visa process as numbered titles with content. It reuses a layout whose
 * company text it hides, and it draws a connecting line below every step except the last.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.VisaDetail.VisaDetailEntity;

/**
 * @description: 办理流程Adapter
 */
public class VisaHandleProcessAdapter extends BaseQuickAdapter<VisaDetailEntity.HandleProcess, BaseViewHolder> {
    public VisaHandleProcessAdapter() {
        super(R.layout.item_immigrantdetail_money);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisaDetailEntity.HandleProcess item) {
        View viewLine = holder.getView(R.id.view_line);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvCompany = holder.getView(R.id.tv_company);

        // The title is built from the step number and its title, so orderNo 2 with the title
        // "递交材料" shows as "2.递交材料".
        tvTitle.setText(item.orderNo + "." + item.title);
        tvContent.setText(item.content);
        // The shared layout has a company field that this list never uses, so it is hidden.
        tvCompany.setVisibility(View.GONE);

        // The line under the last step is made INVISIBLE instead of GONE, which keeps the row
        // height the same while ending the timeline.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
