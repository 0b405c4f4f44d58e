/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a FrameLayout around the content child, without
 * pull gestures or header/footer views. autoRefresh() / autoLoadMore() start a refresh / load more and call the
 * listener; finishRefresh() / finishLoadMore() end it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout
{
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context)
    {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup getLayout()
    {
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled)
    {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled)
    {
        enableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore()
    {
        return enableLoadMore;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener)
    {
        refreshListener = listener;
        return this;
    }

    /** As in the library, setting a load-more listener turns load more on. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener)
    {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh()
    {
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore()
    {
        loading = false;
        return this;
    }

    /** Starts a refresh when enabled and idle; returns whether one was started. */
    @Override
    public boolean autoRefresh()
    {
        // The listener is called at once and synchronously, with no header animation or delay,
        // unlike the library, which scrolls the header open before it calls onRefresh.
        if (!enableRefresh || refreshing || loading)
        {
            return false;
        }
        refreshing = true;
        if (refreshListener != null)
        {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts loading more when enabled and idle; returns whether it was started. */
    @Override
    public boolean autoLoadMore()
    {
        if (!enableLoadMore || refreshing || loading)
        {
            return false;
        }
        loading = true;
        if (loadMoreListener != null)
        {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public boolean isRefreshing()
    {
        return refreshing;
    }

    @Override
    public boolean isLoading()
    {
        return loading;
    }
}
