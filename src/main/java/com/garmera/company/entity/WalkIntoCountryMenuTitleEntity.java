/*
 * Forms the top-level expandable row of a two-level list, grouping WalkIntoCountryMenuEntity
 * children under a titled category for the BaseRecyclerViewAdapterHelper expandable adapter.
 */
package com.garmera.company.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garmera.company.adapter.WalkIntoCountryExpandableItemAdapter;

import java.util.List;

/**
 * 去每类别栏目
 */
public class WalkIntoCountryMenuTitleEntity extends AbstractExpandableItem<WalkIntoCountryMenuEntity> implements
        MultiItemEntity {

    public String id;
    public String sortNumber;
    public String title;
    public String countryId;

    public List<WalkIntoCountryMenuEntity> intoDetailList;

    /**
     * Level 0 marks this as the outermost row, above the child menu entities.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Always the group row type, which is distinct from the menu entity's.
     */
    @Override
    public int getItemType() {
        return WalkIntoCountryExpandableItemAdapter.TYPE_LEVEL_0;
    }
}
