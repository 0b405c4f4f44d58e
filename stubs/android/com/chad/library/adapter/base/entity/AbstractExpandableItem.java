/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): expandable item holding its sub items. */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T>
{
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded()
    {
        return mExpandable;
    }

    public void setExpanded(boolean expanded)
    {
        mExpandable = expanded;
    }

    public void addSubItem(T subItem)
    {
        if (mSubItems == null)
        {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /** Depth of the item in the tree, 0 for top level. */
    public abstract int getLevel();
}
