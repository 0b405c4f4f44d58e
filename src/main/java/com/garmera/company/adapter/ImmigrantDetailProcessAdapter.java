/*
 * Binds ApplyProcess steps of an immigrant detail into the shared step layout, the same way the
 * house step adapter does: numbered title, content, hidden unit line, and no divider on the final
 * row.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.ImmigrantDetail.ApplyProcess;

public class ImmigrantDetailProcessAdapter extends BaseQuickAdapter<ApplyProcess, BaseViewHolder> {

    public ImmigrantDetailProcessAdapter() {
        super(R.layout.item_immigrantdetail_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyProcess item) {
        View view_line = helper.getView(R.id.view_line);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_company = helper.getView(R.id.tv_company);

        tv_title.setText(item.orderNo + "." + item.title);
        tv_content.setText(item.content);
        // In this layout the unit line is filled only by fee rows, so it is removed here.
        tv_company.setVisibility(View.GONE);
        // Comparing with getItemCount() - 1 picks the final row, which keeps its space but shows
        // no divider.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            view_line.setVisibility(View.INVISIBLE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
