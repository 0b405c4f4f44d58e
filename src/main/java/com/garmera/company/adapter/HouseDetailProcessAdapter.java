/*
 * Binds each Process step of a house detail into the shared step layout: a numbered title, the
 * content text, a hidden unit line, and a divider that disappears on the last row.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.HouseDetail.Process;

public class HouseDetailProcessAdapter extends BaseQuickAdapter<Process, BaseViewHolder> {

    public HouseDetailProcessAdapter() {
        super(R.layout.item_immigrantdetail_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, Process item) {
        View view_line = helper.getView(R.id.view_line);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_company = helper.getView(R.id.tv_company);

        // The title is orderNo, a dot and the title, so order 2 with title "x" shows "2.x".
        tv_title.setText(item.orderNo + "." + item.title);
        tv_content.setText(item.content);
        // The same layout serves fee rows that fill this view; steps have no unit, so it is
        // removed from the layout.
        tv_company.setVisibility(View.GONE);
        // INVISIBLE rather than GONE hides the divider on the last row while keeping its space.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            view_line.setVisibility(View.INVISIBLE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
