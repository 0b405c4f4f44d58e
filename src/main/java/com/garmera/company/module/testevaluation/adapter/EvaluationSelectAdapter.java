/*
 * Renders CountryEntity options as tappable rows whose layout and look depend on a business type
 * string and a column count, while the base class holds the selection. For each tap it computes
 * the selection size the tap would produce and asks the optional check listener whether to allow
 * it. Only then does it toggle the entity and redraw that row. The business type must be non-null,
 * since every branch calls equals on it; the immigrant and study types get styling and taps, and
 * any other value gets text only.
 */
package com.garmera.company.module.testevaluation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmera.company.R;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.module.testevaluation.listener.OnEvaluationItemCheckListener;
import com.garmera.company.utils.ResourceUtils;

import java.util.List;

public class EvaluationSelectAdapter extends BaseEvaluationSelectableAdapter<RecyclerView.ViewHolder> {
    /**
     * Default only; the constructor always overwrites it.
     */
    private int columnNum = 1;
    /**
     * Per instance, so each adapter and its ItemViewHolders read the value given to its own
     * constructor.
     */
    private String BUSINESS_TYPE;
    private OnItemClickLitener mOnItemClickLitener;
    private OnEvaluationItemCheckListener mOnItemCheckListener;

    /**
     * The given list is kept as is, not copied, so addItem and removeItem also change the caller's
     * list.
     */
    public EvaluationSelectAdapter(Context context, List<CountryEntity> listitemList, int columnNum, String BUSINESS_TYPE) {
        this.myContext = context;
        this.listitemList = listitemList;
        this.columnNum = columnNum;
        this.BUSINESS_TYPE = BUSINESS_TYPE;
    }

    @Override
    public int getItemCount() {
        return listitemList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layout choice: the immigrant type uses item_evaluation_option_one for column 1 and
        // item_evaluation_option_three for any other column. Any other type uses item_teststudy_3
        // for column 3 and item_teststudy_4 otherwise, so columnNum 2 also gets item_teststudy_4.
        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_IMMIGRANT")) {
            if (columnNum == 1) {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_evaluation_option_one, parent, false);
                return new ItemViewHolder(view);
            } else {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_evaluation_option_three, parent, false);
                return new ItemViewHolder(view);
            }
        } else {
            if (columnNum == 4) {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_teststudy_4, parent, false);
                return new ItemViewHolder(view);
            } else if (columnNum == 3) {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_teststudy_3, parent, false);
                return new ItemViewHolder(view);
            } else {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_teststudy_4, parent, false);
                return new ItemViewHolder(view);
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates ItemViewHolder, so this check passes for every holder
        // from this adapter.
        if (holder instanceof ItemViewHolder) {
            final CountryEntity data = (CountryEntity) listitemList.get(position);
            final EvaluationSelectAdapter.ItemViewHolder itemViewHold = (ItemViewHolder) holder;

            itemViewHold.tv.setText(data.getName());
            final boolean isSelected = isSelected(data);

            // Immigrant rows pick the 22dp or 14dp shape by column count, with primary colour when
            // selected and grey otherwise.
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_IMMIGRANT")) {
                if (isSelected) {
                    if (columnNum == 1) {
                        itemViewHold.tv.setBackgroundResource(R.drawable.shape_solid_primary_22dp);
                        itemViewHold.tv.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    } else {
                        itemViewHold.tv.setBackgroundResource(R.drawable.shape_solid_primary_14dp);
                        itemViewHold.tv.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    }
                } else {
                    if (columnNum == 1) {
                        itemViewHold.tv.setBackgroundResource(R.drawable.shape_solid_f6f6f6_22dp);
                        itemViewHold.tv.setTextColor(ResourceUtils.getColor(R.color.color_969696));
                    } else {
                        itemViewHold.tv.setBackgroundResource(R.drawable.shape_solid_f6f6f6_14dp);
                        itemViewHold.tv.setTextColor(ResourceUtils.getColor(R.color.color_969696));
                    }
                }
            } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_STUDY")) {
                // Study rows keep the same background in both states and show selection only by
                // text colour and the right-hand icon; INVISIBLE keeps the icon's space, so the
                // row does not shift.
                if (isSelected) {
                    itemViewHold.tv.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    itemViewHold.rl.setBackgroundResource(R.drawable.shape_rectangle_f5f5f5_2dp);
                    itemViewHold.iv_right.setVisibility(View.VISIBLE);

                } else {
                    itemViewHold.tv.setTextColor(ResourceUtils.getColor(R.color.color_666666));
                    itemViewHold.rl.setBackgroundResource(R.drawable.shape_rectangle_f5f5f5_2dp);
                    itemViewHold.iv_right.setVisibility(View.INVISIBLE);
                }
            }

            // A new listener is attached at every bind, replacing the previous one, so it captures
            // the data currently shown in this row.
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_IMMIGRANT")) {
                itemViewHold.tv.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads the layout position at tap time rather than the captured
                                // position argument, which can be out of date after inserts or
                                // removals.
                                int adapterPosition = itemViewHold.getLayoutPosition();

                                boolean flag = true;
                                if (mOnItemCheckListener != null) {
                                    // The listener sees the size the selection would have after
                                    // the tap: with 2 selected, tapping an unselected row passes 3
                                    // and tapping a selected one passes 1.
                                    int changeCount = (isSelected(data) ? -1 : 1);
                                    flag = mOnItemCheckListener.onItemCheck(adapterPosition, data, getSelectedList().size() + changeCount);
                                }
                                // A false answer leaves both the selection and the row untouched.
                                if (flag) {
                                    toggleSelection(data);
                                    // Rebinding the row restyles it from the updated selection.
                                    notifyItemChanged(adapterPosition);
                                }
                            }
                        }
                );
            } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_STUDY")) {
                itemViewHold.rl.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same check-then-toggle flow as for immigrant rows, but the whole
                                // row layout takes the tap, since rl is looked up only for the
                                // study type.
                                int adapterPosition = itemViewHold.getLayoutPosition();

                                boolean flag = true;
                                if (mOnItemCheckListener != null) {
                                    int changeCount = (isSelected(data) ? -1 : 1);
                                    flag = mOnItemCheckListener.onItemCheck(adapterPosition, data, getSelectedList().size() + changeCount);
                                }
                                if (flag) {
                                    toggleSelection(data);
                                    notifyItemChanged(adapterPosition);
                                }
                            }
                        }
                );
            }
        }
    }

    public void addItem(int position, CountryEntity data) {
        // Position must be from 0 to size inclusive; notifying the insert updates only the
        // affected rows instead of rebinding everything.
        listitemList.add(position, data);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // An out-of-range position throws, and a removed entity stays in selectedList if it was
        // selected.
        listitemList.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnItemCheckListener(OnEvaluationItemCheckListener mOnItemCheckListener) {
        this.mOnItemCheckListener = mOnItemCheckListener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Reads the adapter's BUSINESS_TYPE, so rl and iv_right are only looked up for the study type and
     * stay null otherwise.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        RelativeLayout rl;
        ImageView iv_right;

        /**
         * Reading BUSINESS_TYPE here works because this inner class belongs to the adapter
         * instance that creates it.
         */
        public ItemViewHolder(View view) {
            super(view);

            tv = view.findViewById(R.id.tv);
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_STUDY")) {
                iv_right = view.findViewById(R.id.iv_right);
                rl = view.findViewById(R.id.rl);
            }
        }
    }
}
