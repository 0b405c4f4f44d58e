/**
 * Stand-in for Banner 1.4 (com.youth.banner): a ViewPager with one page per image, each created and filled by the
 * ImageLoaderInterface; a click on a page calls OnBannerListener.OnBannerClick(position). Auto play moves to the
 * next page every delay (2 s), back to the first after the last. No indicator or title.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout
{
    private final ViewPager viewPager;
    private final List<Object> imageUrls = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private final int delayTime = 2000;
    private final boolean isAutoPlay = true;

    private final Runnable task = new Runnable()
    {
        @Override
        public void run()
        {
            int count = imageViews.size();
            if (count > 1 && isAutoPlay)
            {
                // The modulo moves the last page back to page 0, so the pager scrolls back over
                // every page, unlike Banner, which adds copies of the edge pages so the loop runs
                // on without a jump.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context)
    {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader)
    {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls)
    {
        this.imageUrls.clear();
        if (imageUrls != null)
        {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener)
    {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images and the loader, shows the first and starts auto play. */
    @SuppressWarnings("unchecked")
    public Banner start()
    {
        imageViews.clear();
        for (int i = 0; i < imageUrls.size(); i++)
        {
            View view = imageLoader == null ? null : imageLoader.createImageView(getContext());
            if (view == null)
            {
                view = new ImageView(getContext());
            }
            if (view instanceof ImageView)
            {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (imageLoader != null)
            {
                imageLoader.displayImage(getContext(), imageUrls.get(i), view);
            }
            final int position = i;
            view.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageViews.add(view);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(0);
        if (isAutoPlay)
        {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay()
    {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay()
    {
        handler.removeCallbacks(task);
    }

    private class BannerPagerAdapter extends PagerAdapter
    {
        @Override
        public int getCount()
        {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            View view = imageViews.get(position);
            if (view.getParent() != null)
            {
                ((ViewGroup) view.getParent()).removeView(view);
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
