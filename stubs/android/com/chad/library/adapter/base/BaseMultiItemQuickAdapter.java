/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): adapter whose rows pick a layout by item type. */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K>
{
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data)
    {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId)
    {
        if (layouts == null)
        {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position)
    {
        T item = mData.get(position);
        return item == null ? -255 : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType)
    {
        int layoutResId = layouts == null ? 0 : layouts.get(viewType, 0);
        if (layoutResId == 0)
        {
            // Throws for a type that has no layout; the library instead inflates a not-found
            // layout id and fails with a resource-not-found error.
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
