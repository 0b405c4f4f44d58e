/*
 * Shows each String item as an image by appending it to a fixed base address and loading the
 * result with Glide into the row's ImageView.
 */
package com.garmera.company.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;

public class HousePdfImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HousePdfImageAdapter() {
        super(R.layout.item_housepdfimage);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);
        // No placeholder or error image is set on this request.
        Glide.with(mContext).load("https://app.sample-host.example/vest/" + item).into(iv);
    }
}
