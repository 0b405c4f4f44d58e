/*
 * Shows the visa materials as groups, with one header per material and one child row per detail
 * entry under it. The grouped adapter asks for the group and child counts, then binds headers and
 * children by position. It never builds footers. Every group reads from the same list that the
 * caller passes in.
 */
package com.garmera.company.adapter;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.VisaDetail.MaterialDetail;
import com.garmera.company.entity.VisaDetail.MaterialWithDetails;

import java.util.ArrayList;

/**
 * @description: 签证所需材料二级下拉Adapter
 */
public class VisaNeedMaterialGroupAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The list is held as passed in, not copied, so changes the caller makes show up after the
     * adapter is notified.
     */
    private ArrayList<MaterialWithDetails> mGroups;


    public VisaNeedMaterialGroupAdapter(Context context, ArrayList<MaterialWithDetails> mGroups) {
        super(context);
        this.mGroups = mGroups;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so nothing is drawn.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null detail list in a group counts as zero children, which leaves only the header
        // showing.
        ArrayList<MaterialDetail> items = mGroups.get(groupPosition).materialDetailList;
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header and no group gets a footer, so the footer layout 0 and the
        // empty footer bind are never used.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_visa_expandable_leve0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_visa_expandable_leve1;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        // The header shows the title of the group's material.
        holder.setText(R.id.tv_title, mGroups.get(groupPosition).material.title);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        // The child row shows the title of the nested visa-material detail at this position.
        holder.setText(R.id.tv_title, mGroups.get(groupPosition).materialDetailList.get(childPosition).fjVisaMaterialDetail.title);

        View view = holder.get(R.id.view_line);
        // The divider is hidden on the last child of a group. With 3 details, positions 0 and 1
        // show it and position 2 does not.
        if (childPosition == mGroups.get(groupPosition).materialDetailList.size() - 1) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
