package com.garmera.company.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WalkIntoCountryMenuEntity implements MultiItemEntity {

    public String id;
    public String imgUrl;
    public String title;
    public String titleEnglish;

    /**
     * Always 1, marking this as the child row type; the title entity returns 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
