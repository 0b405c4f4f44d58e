/*
 * Generic one-line text adapter. convert checks each item's runtime type and writes
 * "title:content" for a StudyFile or "title:fee" for a ProductFee.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.ImmigrantDetail.ProductFee;
import com.garmera.company.entity.StudyDetail.StudyFile;

public class StudyOnlyTextAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public StudyOnlyTextAdapter() {
        super(R.layout.item_study_onlytext);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        TextView tv = holder.getView(R.id.tv);
        // Items of any other type match neither check, and no text is set for them.
        if (item instanceof StudyFile) {
            tv.setText(((StudyFile) item).title + ":" + ((StudyFile) item).content);
        } else if (item instanceof ProductFee) {
            // A title "Visa" with fee "500" gives "Visa:500".
            tv.setText(((ProductFee) item).title + ":" + ((ProductFee) item).fee);
        }
    }
}
