/*
 * Supplies per-row divider settings to the Y_DividerItemDecoration base, comparing each position
 * with the adapter's count at drawing time. Every row but the last gets a thin bottom line, and
 * the last row gets a disabled one.
 */
package com.garmera.company.view.divider;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

public class SampleDivider extends Y_DividerItemDecoration {

    private RecyclerView.Adapter adapter;

    public SampleDivider(Context context, RecyclerView.Adapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Nullable
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        // For example, with 5 items the test is position < 4, so positions 0 to 3 get a line and
        // position 4 gets the hidden one.
        if (itemPosition < adapter.getItemCount() - 1) {
            //非最后一条添加分割线
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xffE5E5E5, 0.68f, 0, 0)
                    .create();
        } else {
            //最后一条，设置不显示
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(false, 0xffffffff, 0, 0, 0)
                    .create();
        }
        return divider;
    }
}
