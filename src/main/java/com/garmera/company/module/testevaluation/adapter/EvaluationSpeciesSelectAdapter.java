/*
 * Shows a list of SpeciesEntity items in a RecyclerView as selectable options, styled for one of
 * two business type strings. The constructor fixes the list, context, column count and type.
 * onCreateViewHolder picks the item layout from the type and column count, and the inner
 * ItemViewHolder finds its views by the same type. onBindViewHolder sets the label, styles it from
 * the inherited isSelected, and attaches a click handler that asks the optional check listener
 * before calling toggleSelection and refreshing the row. The business type must not be null, since
 * each of these steps calls equals on it.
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
import com.garmera.company.entity.SpeciesEntity;
import com.garmera.company.module.testevaluation.listener.OnEvaluationItemCheckSpeciesListener;
import com.garmera.company.utils.ResourceUtils;

import java.util.List;

public class EvaluationSpeciesSelectAdapter extends BaseEvaluationSpeciesSelectableAdapter<RecyclerView.ViewHolder> {
    /**
     * Per instance, so each adapter keeps its own type; the view holder reads it too.
     */
    private String BUSINESS_TYPE;
    /**
     * Optional gate on selection changes: when null, every click toggles; otherwise a false return
     * leaves the selection as it is.
     */
    private OnEvaluationItemCheckSpeciesListener mOnItemCheckListener;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Column count from spanCount; it picks the item layout and, for the immigrant type, whether
     * items use the 22dp or 14dp shapes.
     */
    private int columnNum = 1;

    /**
     * The list is kept by reference, so addItem and removeItem change the caller's list too.
     */
    public EvaluationSpeciesSelectAdapter(Context myContext, List<SpeciesEntity> listitemList, int spanCount, String businessType) {
        this.myContext = myContext;
        this.listitemList = listitemList;
        this.columnNum = spanCount;
        BUSINESS_TYPE = businessType;
    }

    @Override
    public int getItemCount() {
        return listitemList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The immigrant type uses the one-option layout only for a single column and the
        // three-option layout for any other count. Every other type uses item_teststudy_3 only for
        // three columns and item_teststudy_4 otherwise, so a spanCount of 2 gets the four-column
        // layout.
        if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_IMMIGRANT")) {
            if (columnNum == 1) {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_evaluation_option_one, parent, false);
                return new EvaluationSpeciesSelectAdapter.ItemViewHolder(view);
            } else {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_evaluation_option_three, parent, false);
                return new EvaluationSpeciesSelectAdapter.ItemViewHolder(view);
            }
        } else {
            if (columnNum == 4) {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_teststudy_4, parent, false);
                return new EvaluationSpeciesSelectAdapter.ItemViewHolder(view);
            } else if (columnNum == 3) {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_teststudy_3, parent, false);
                return new EvaluationSpeciesSelectAdapter.ItemViewHolder(view);

            } else {
                View view = LayoutInflater.from(myContext).inflate(R.layout.item_teststudy_4, parent, false);
                return new EvaluationSpeciesSelectAdapter.ItemViewHolder(view);
            }
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final SpeciesEntity species = listitemList.get(position);
            final ItemViewHolder itemViewHold = (ItemViewHolder) holder;
            itemViewHold.tv.setText(species.getValue());
            // Selection is checked once here and drives both styling branches; a type matching
            // neither string gets its text but no styling and no click handler.
            boolean selected = isSelected(species);
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_IMMIGRANT")) {
                if (selected) {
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
                // Study rows keep the same background in both states; only the text colour and the
                // check icon show the selection, and INVISIBLE keeps the icon's space.
                if (selected) {
                    itemViewHold.tv.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                    itemViewHold.rl.setBackgroundResource(R.drawable.shape_rectangle_f5f5f5_2dp);
                    itemViewHold.iv_right.setVisibility(View.VISIBLE);
                } else {
                    itemViewHold.tv.setTextColor(ResourceUtils.getColor(R.color.color_666666));
                    itemViewHold.rl.setBackgroundResource(R.drawable.shape_rectangle_f5f5f5_2dp);
                    itemViewHold.iv_right.setVisibility(View.INVISIBLE);
                }

            }
            // A new listener is set on every bind, replacing the one left on this recycled holder,
            // so the captured species matches the bound row.
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_IMMIGRANT")) {
                itemViewHold.tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than captured at bind time, so
                        // it stays correct after addItem or removeItem shift rows.
                        int adapterPosition = itemViewHold.getLayoutPosition();
                        // The count passed is the one the change would produce: with 2 selected,
                        // tapping an unselected item passes 3 and tapping a selected one passes 1.
                        boolean canBeSelected = mOnItemCheckListener == null || mOnItemCheckListener.onItemCheck(adapterPosition, species,
                                getSelectedList().size() + (isSelected(species) ? -1 : 1));
                        if (canBeSelected) {
                            toggleSelection(species);
                            // Rebinding just this row applies the new styling.
                            notifyItemChanged(adapterPosition);
                        }
                    }
                });
            } else if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_STUDY")) {
                // Same flow, but the row container is the click target; rl is only looked up for
                // this type.
                itemViewHold.rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int adapterPosition = itemViewHold.getLayoutPosition();
                        boolean canBeSelected = mOnItemCheckListener == null || mOnItemCheckListener.onItemCheck(adapterPosition, species,
                                getSelectedList().size() + (isSelected(species) ? -1 : 1));
                        if (canBeSelected) {
                            toggleSelection(species);
                            notifyItemChanged(adapterPosition);
                        }
                    }
                });
            }
        }
    }

    /**
     * Position must be from 0 to the list size inclusive, or List.add throws; notifyItemInserted
     * updates only the new row.
     */
    public void addItem(int position, SpeciesEntity data) {
        listitemList.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Uses the int overload of List.remove, which throws for a position outside the list.
     */
    public void removeItem(int position) {
        listitemList.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnItemCheckListener(OnEvaluationItemCheckSpeciesListener listener) {
        this.mOnItemCheckListener = listener;
    }

    /**
     * The holder reads the type of the adapter that creates it.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        RelativeLayout rl;//业务类型选择留学时用到
        ImageView iv_right;//业务类型选择留学时用到

        public ItemViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            // Only the study type looks up the container and check icon, leaving both null
            // otherwise; onBindViewHolder touches them only in study branches.
            if (BUSINESS_TYPE.equals("BUSINESS_TYPE_TEST_STUDY")) {
                iv_right = view.findViewById(R.id.iv_right);
                rl = view.findViewById(R.id.rl);
            }
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
