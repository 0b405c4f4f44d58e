/*
 * List item for a guide: the id that opens its detail, plus title, periods, duration, browse count
 * and cover image URL. All are strings filled by deserialization and exposed only through getters.
 */
package com.garmera.company.entity;

public class AbroadGuideEntity {

    private String id;
    private String title;
    private String periods;
    private String duration;
    private String browseNum;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPeriods() {
        return periods;
    }

    public String getDuration() {
        return duration;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
