/*
 * A named strategy group with its menu items. setStrategyList replaces the whole list after
 * deserialization. getStrategyList returns the held list itself, so edits made through it also
 * change this object.
 */
package com.garmera.company.entity;

import java.util.List;

public class TabFindListEntity {

    private String strategyName;
    private List<StrategyMenuEntity> strategyList;

    public String getStrategyName() {
        return strategyName;
    }

    public List<StrategyMenuEntity> getStrategyList() {
        return strategyList;
    }

    public void setStrategyList(List<StrategyMenuEntity> strategyList) {
        this.strategyList = strategyList;
    }
}
