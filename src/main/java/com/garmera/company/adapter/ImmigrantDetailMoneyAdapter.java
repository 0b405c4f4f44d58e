/*
 * Binds ProductFee rows into the shared step layout as fee entries: a numbered title, an amount
 * and a collecting unit, each with a fixed label. A divider shows under every row except the last.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.ImmigrantDetail.ProductFee;

public class ImmigrantDetailMoneyAdapter extends BaseQuickAdapter<ProductFee, BaseViewHolder> {

    public ImmigrantDetailMoneyAdapter() {
        super(R.layout.item_immigrantdetail_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductFee item) {
        View view_line = helper.getView(R.id.view_line);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_company = helper.getView(R.id.tv_company);

        tv_title.setText(item.orderNo + "." + item.title);
        // No empty check is made, and string concatenation turns a null fee or unit into the text
        // "null" after the label.
        tv_content.setText("金额:" + item.fee);
        tv_company.setText("收取单位:" + item.collectUnit);
        // The last-row test uses getItemCount(), so with five rows only position 4 hides its
        // divider; INVISIBLE keeps the row height unchanged.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            view_line.setVisibility(View.INVISIBLE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
