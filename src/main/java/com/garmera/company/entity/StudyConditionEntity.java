/*
 * Groups the option lists behind a study filter: two ConditionEntity lists and a list of keyed
 * groups, each pairing a key with its own ConditionEntity options. Lists are stored by reference
 * and stay null until set.
 */
package com.garmera.company.entity;

import java.util.List;

public class StudyConditionEntity {
    private List<ConditionEntity> educationTypeList;
    private List<ConditionEntity> studyMajorList;
    private List<Shaixuan> screenList;

    public List<ConditionEntity> getEducationTypeList() {
        return educationTypeList;
    }

    public void setEducationTypeList(List<ConditionEntity> educationTypeList) {
        this.educationTypeList = educationTypeList;
    }

    public List<ConditionEntity> getStudyMajorList() {
        return studyMajorList;
    }

    public void setStudyMajorList(List<ConditionEntity> studyMajorList) {
        this.studyMajorList = studyMajorList;
    }

    public List<Shaixuan> getScreenList() {
        return screenList;
    }

    public void setScreenList(List<Shaixuan> screenList) {
        this.screenList = screenList;
    }

    /**
     * Non-static inner class with public fields and no accessors; creating one needs an enclosing
     * StudyConditionEntity, written outer.new Shaixuan().
     */
    public class Shaixuan {

        /**
         * 筛选名称
         */
        public String key;
        public List<ConditionEntity> value;

    }
}
