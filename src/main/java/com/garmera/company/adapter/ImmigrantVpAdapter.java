/*
 * Feeds a ViewPager with a fixed list of fragments and builds the tab titles. The titles come from
 * country names or from a string array, depending on which constructor was used. For the house and
 * immigrant business types, the first tab's title gets an icon drawn in front of it through an
 * image span. All other tabs and types return plain text.
 */
package com.garmera.company.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.garmera.company.R;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.entity.CountryEntity;

import java.util.List;

public class ImmigrantVpAdapter extends FragmentPagerAdapter {
    /**
     * Page count and order come from this list alone. Titles are looked up by the same position,
     * so the title source must hold at least as many entries.
     */
    private List<BaseFragment> fragments;
    private List<CountryEntity> countryEntities;
    private String[] titles;
    private Context mContext;
    /**
     * Compared against two business-type strings in getPageTitle; it must be non-null, since
     * equals is called on it.
     */
    private String type;

    /**
     * Leaves titles null, which makes getPageTitle read names from countryEntities.
     */
    public ImmigrantVpAdapter(Context context, FragmentManager fm, List<BaseFragment> fragments, List<CountryEntity> countryEntities, String type) {
        super(fm);
        this.fragments = fragments;
        this.countryEntities = countryEntities;
        this.mContext = context;
        this.type = type;
    }

    /**
     * Leaves countryEntities null, so getPageTitle reads from the titles array.
     */
    public ImmigrantVpAdapter(Context context, FragmentManager fm, List<BaseFragment> fragments, String[] titles, String type) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.mContext = context;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * For house and immigrant pages the first tab title gets a "hot" icon in front of it.
     *
     * @param position
     * @return
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(type.equals("BUSINESS_TYPE_HOUSE")||type.equals("BUSINESS_TYPE_IMMIGRANT")){
            SpannableString ss;
            // The country list is used only when it is set and titles is not; otherwise the titles
            // array is used.
            if (countryEntities != null && titles == null) {
                 ss = new SpannableString("   " + countryEntities.get(position).getName());// 留出空格以绘制图像
            } else {
                 ss = new SpannableString("   " + titles[position]);// 留出空格以绘制图像
            }
            // Only position 0 gets the icon. The image span covers range 0 to 1, replacing the
            // first of the three leading spaces with the drawable, and the other two spaces
            // separate it from the text.
            if(position==0){
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_tab_hot);
                // An ImageSpan draws the drawable within its bounds, so they are set to its own
                // intrinsic size first.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(imageSpan,0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ss;
            }else {
                // Other tabs return the bare name without the leading spaces built above.
                if (countryEntities != null && titles == null) {
                    return countryEntities.get(position).getName();
                } else {
                    return titles[position];
                }
            }
        }else {
            // Other business types never get the icon or the padding.
            CharSequence title;
            if (countryEntities != null && titles == null) {
                title = countryEntities.get(position).getName();
            } else {
                title = titles[position];
            }
            return title;
        }


    }
}
