/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): RecyclerView adapter over a data list,
 * with item and child click listeners and a header and a footer container.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K>
{
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener
    {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener
    {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data)
    {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0)
        {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data)
    {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId)
    {
        this(layoutResId, null);
    }

    /** Binds one data item to its row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData()
    {
        return mData;
    }

    public T getItem(int position)
    {
        if (position >= 0 && position < mData.size())
        {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data)
    {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData)
    {
        if (newData == null || newData.isEmpty())
        {
            return;
        }
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public void addData(T data)
    {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void remove(int position)
    {
        if (position < 0 || position >= mData.size())
        {
            return;
        }
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    // ---- header / footer ----
    // The header and the footer are one container view each, so their appearing or going is
    // announced as a whole data change: item animations would need a second holder on the same view.

    public int addHeaderView(View header)
    {
        if (mHeaderLayout == null)
        {
            mHeaderLayout = createContainer(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1)
        {
            notifyDataSetChanged();
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount()
    {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public LinearLayout getHeaderLayout()
    {
        return mHeaderLayout;
    }

    public int addFooterView(View footer)
    {
        if (mFooterLayout == null)
        {
            mFooterLayout = createContainer(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1)
        {
            notifyDataSetChanged();
        }
        return mFooterLayout.getChildCount() - 1;
    }

    public void removeAllFooterView()
    {
        if (getFooterLayoutCount() == 0)
        {
            return;
        }
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public int getFooterLayoutCount()
    {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public LinearLayout getFooterLayout()
    {
        return mFooterLayout;
    }

    private static LinearLayout createContainer(Context context)
    {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener()
    {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener)
    {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener()
    {
        return mOnItemChildClickListener;
    }

    // ---- recycler view ----

    /** Sets this adapter on the RecyclerView and remembers it for getViewByPosition. */
    public void bindToRecyclerView(RecyclerView recyclerView)
    {
        mRecyclerView = recyclerView;
        // Binding a second time just replaces the stored RecyclerView; the library throws a
        // RuntimeException when the adapter is already bound.
        recyclerView.setAdapter(this);
    }

    /** The child view of the row laid out at the position, or null when that row is not laid out. */
    public View getViewByPosition(int position, @IdRes int viewId)
    {
        if (mRecyclerView == null)
        {
            // Returns null when no RecyclerView is bound; the library throws a RuntimeException
            // asking to bind the RecyclerView first.
            return null;
        }
        BaseViewHolder holder = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.getView(viewId);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager)
        {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position)
                {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW)
                    {
                        return grid.getSpanCount();
                    }
                    return old == null ? 1 : old.getSpanSize(position);
                }
            });
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount()
    {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position)
    {
        int headers = getHeaderLayoutCount();
        if (position < headers)
        {
            return HEADER_VIEW;
        }
        int adjPosition = position - headers;
        if (adjPosition < mData.size())
        {
            return getDefItemViewType(adjPosition);
        }
        // Only header, data and footer positions exist here; the library also reserves positions
        // for an empty view and a load-more view.
        return FOOTER_VIEW;
    }

    /** View type of a data item (position inside the data list). */
    protected int getDefItemViewType(int position)
    {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType)
    {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW)
        {
            detach(mHeaderLayout);
            holder = createBaseViewHolder(mHeaderLayout);
        } else if (viewType == FOOTER_VIEW)
        {
            detach(mFooterLayout);
            holder = createBaseViewHolder(mFooterLayout);
        } else
        {
            holder = onCreateDefViewHolder(parent, viewType);
            bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    private static void detach(View view)
    {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup)
        {
            ((ViewGroup) parent).removeView(view);
        }
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType)
    {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId)
    {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view)
    {
        // Always builds a plain BaseViewHolder and casts it to K; the library creates the
        // adapter's declared K subclass by reflection, so an adapter typed with a BaseViewHolder
        // subclass fails on the cast here.
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(final BaseViewHolder holder)
    {
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = holder.getLayoutPosition();
                if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION)
                {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position)
    {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW)
        {
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }
}
