package com.garmera.company.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garmera.company.adapter.WalkIntoCountryExpandableItemAdapter;

public class WalkIntoCountryMenuEntity implements MultiItemEntity {

    public String id;
    public String imgUrl;
    public String title;
    public String titleEnglish;

    /**
     * Always the child row type; the title entity returns the group row type.
     */
    @Override
    public int getItemType() {
        return WalkIntoCountryExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
