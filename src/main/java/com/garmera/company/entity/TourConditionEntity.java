/*
 * Carries three tour filter option lists, each a List of ConditionEntity stored and returned by
 * reference, so changes made to a returned list show through this object. An unset list reads
 * null, not empty, so callers must check before iterating.
 */
package com.garmera.company.entity;

import java.util.List;

public class TourConditionEntity {

    private List<ConditionEntity> sortTypeList; // 分类列表
    private List<ConditionEntity> educationTypeList; // 留学资质列表
    private List<ConditionEntity> tourPeriodList; // 时长列表

    public List<ConditionEntity> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(List<ConditionEntity> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    public List<ConditionEntity> getEducationTypeList() {
        return educationTypeList;
    }

    public void setEducationTypeList(List<ConditionEntity> educationTypeList) {
        this.educationTypeList = educationTypeList;
    }

    public List<ConditionEntity> getTourPeriodList() {
        return tourPeriodList;
    }

    public void setTourPeriodList(List<ConditionEntity> tourPeriodList) {
        this.tourPeriodList = tourPeriodList;
    }
}
