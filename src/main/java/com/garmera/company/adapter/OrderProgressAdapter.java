/*
 * Draws an order's progress as a vertical timeline, one row per entry with its time and a "[ title
 * ]content" line. Which connector views show depends on the row's adapter position and on the item
 * count. Only the first row gets the highlighted node, and the short and long line views are
 * switched to form the ends and the middle of the timeline.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.OrderProgressEntity;

public class OrderProgressAdapter extends BaseQuickAdapter<OrderProgressEntity, BaseViewHolder> {

    public OrderProgressAdapter() {
        super(R.layout.item_order_progress);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderProgressEntity item) {
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_details = holder.getView(R.id.tv_details);
        View view_node_circle = holder.getView(R.id.view_now_circle_bg);
        View view_circle = holder.getView(R.id.view_circle);
        View view_line_short = holder.getView(R.id.view_line_short);
        View view_line_long = holder.getView(R.id.view_line_long);

        tv_time.setText(item.getCreateTime());
        tv_details.setText("[ " + item.getTitle() + " ]" + item.getContent());

        // Position 0 is the only place where view_now_circle_bg is made visible; every other
        // branch hides it.
        if (holder.getAdapterPosition() == 0) {
            // In a one-entry list the first row is also the last, so it takes the short line
            // instead of the long one.
            if (getItemCount() == 1) {
                view_node_circle.setVisibility(View.VISIBLE);
                view_circle.setVisibility(View.VISIBLE);
                view_line_short.setVisibility(View.VISIBLE);
                view_line_long.setVisibility(View.GONE);
            } else {
                view_node_circle.setVisibility(View.VISIBLE);
                view_circle.setVisibility(View.VISIBLE);
                view_line_short.setVisibility(View.GONE);
                view_line_long.setVisibility(View.VISIBLE);
            }
        } else if (holder.getAdapterPosition() == getItemCount() - 1) {
            view_node_circle.setVisibility(View.GONE);
            view_circle.setVisibility(View.VISIBLE);
            view_line_short.setVisibility(View.VISIBLE);
            view_line_long.setVisibility(View.INVISIBLE);
        } else {
            view_node_circle.setVisibility(View.GONE);
            view_circle.setVisibility(View.VISIBLE);
            view_line_short.setVisibility(View.GONE);
            view_line_long.setVisibility(View.VISIBLE);
        }
    }
}
