/*
 * Lists the visa service fees in a dialog, one line of text for each fee.
 */
package com.garmera.company.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.VisaDetail.VisaDetailEntity;

/**
 * @description: 签证费用明细
 */
public class VisaPriceDetailDialogAdapter extends BaseQuickAdapter<VisaDetailEntity.ServiceFee, BaseViewHolder> {
    public VisaPriceDetailDialogAdapter() {
        super(R.layout.item_visa_pricedetail_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisaDetailEntity.ServiceFee item) {

        // Each line joins the fee title, a colon, the ¥ sign and the total, so "服务费" with 300
        // shows as "服务费:¥300".
        helper.setText(R.id.tv, item.title + ":" + "\u00a5" + item.totalFee);
    }
}
