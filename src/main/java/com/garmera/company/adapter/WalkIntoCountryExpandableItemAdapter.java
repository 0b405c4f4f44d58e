/*
 * Draws a two-level country menu from a flat list that holds title rows and menu rows. Each item's
 * view type picks its layout and the class it is cast to. Menu rows show an image and a title, and
 * a tap on one opens the country detail page through ARouter.
 */
package com.garmera.company.adapter;

import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garmera.company.R;
import com.garmera.company.entity.WalkIntoCountryMenuEntity;
import com.garmera.company.entity.WalkIntoCountryMenuTitleEntity;
import com.garmera.company.module.walkintocountry.WalkIntoCountryActivity;
import com.garmera.company.utils.GlideUtil;

import java.util.List;

/**
 * @description: 走进国家二级下拉
 */
public class WalkIntoCountryExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = WalkIntoCountryExpandableItemAdapter.class.getSimpleName();

    /**
     * These type values must match what the list's items return as their item type, because they
     * choose both the layout and the cast in convert.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Each type is paired with its own layout, and an item whose type was not registered here has
     * no layout.
     */
    public WalkIntoCountryExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_walkitocountry_meun_expandable_leve0);
        addItemType(TYPE_LEVEL_1, R.layout.item_walkitocountry_meun_expandable_leve1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Level-0 items must be WalkIntoCountryMenuTitleEntity, or the cast throws.
                WalkIntoCountryMenuTitleEntity titleEntity = (WalkIntoCountryMenuTitleEntity) item;
                helper.setText(R.id.tv_groupName, titleEntity.title);
                break;
            case TYPE_LEVEL_1:
                // Level-1 items must be WalkIntoCountryMenuEntity, or the cast throws.
                WalkIntoCountryMenuEntity entity = (WalkIntoCountryMenuEntity) item;
                ImageView iv = helper.getView(R.id.iv);

                GlideUtil.loadUrlCustomError(mContext, entity.imgUrl, iv, R.drawable.icon_no_data);
                helper.setText(R.id.tv, entity.title);

                // A new listener replaces the old one on each bind, so a recycled row always opens
                // the entity it currently shows.
                helper.itemView.setOnClickListener(v -> {


                    // Navigation needs mContext to be a WalkIntoCountryActivity, because the
                    // country name is read from it. It passes the detail id and the menu title as
                    // extras to the detail route.
                    ARouter.getInstance().build("/walkinto/countrydetail")
                            .withString("DETAIL_ID", entity.id)
                            .withString("COUNTRY_NAME", ((WalkIntoCountryActivity) mContext).COUNTRY_NAME)
                            .withString("MENU_NAME", entity.title)
                            .navigation();
                });
                break;
        }
    }
}
