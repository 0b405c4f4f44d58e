/**
 * Stand-in for XBanner (com.stx.xhb.xbanner): a ViewPager with one page per model, inflated from the layout given
 * to setBannerData and filled by the XBannerAdapter; a click on a page calls OnItemClickListener. No auto play,
 * no indicator.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout
{
    public interface OnItemClickListener
    {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter
    {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private OnItemClickListener onItemClickListener;
    private XBannerAdapter adapter;

    public XBanner(Context context)
    {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        onItemClickListener = listener;
    }

    public void loadImage(XBannerAdapter adapter)
    {
        this.adapter = adapter;
    }

    /** Default keeps the ViewPager's own slide. */
    public void setPageTransformer(Transformer transformer)
    {
        // This stub ignores the given transformer and clears any set one, so pages always use the
        // ViewPager's plain slide. XBanner applies the chosen transition effect.
        viewPager.setPageTransformer(true, null);
    }

    /** Shows one page per model, inflated from layoutResId, starting at the first. */
    public void setBannerData(@LayoutRes int layoutResId, List<?> models)
    {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null)
        {
            this.models.addAll(models);
        }
        viewPager.setAdapter(new XBannerPageAdapter());
        viewPager.setCurrentItem(0);
    }

    private class XBannerPageAdapter extends PagerAdapter
    {
        @Override
        public int getCount()
        {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            final View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            final Object model = models.get(position);
            view.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (onItemClickListener != null)
                    {
                        onItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            if (adapter != null)
            {
                adapter.loadBanner(XBanner.this, model, view, position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    }
}
