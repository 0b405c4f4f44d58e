/*
 * Pairs typeId with a nested ProjectInfo, whose fields are public and mutable, unlike the
 * getter-only fields of the enclosing class.
 */
package com.garmera.company.entity;

/**
 * A school (typeId "3") or tour (typeId "12") shown in the home banner.
 */
public class PushSchoolEntity {

    private String typeId;
    private ProjectInfo projectInfo;

    public String getTypeId() {
        return typeId;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    /**
     * The pushed school or tour, read through its public fields.
     */
    public static class ProjectInfo {
        /**
         * These fields have no getters, so callers use them directly by name; renaming one means
         * changing every place that reads it.
         */
        public String id;
        public String title;
        public String englishTitle;
        public String city;
        public String schoolTypeName;
        public String imgUrl;
        public String badgeImgUrl;
    }
}
