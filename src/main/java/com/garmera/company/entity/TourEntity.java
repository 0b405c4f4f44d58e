/*
 * Summary of one tour for list rows: title, englishTitle, city, period, cover and badge images.
 * Its fields match PushSchoolEntity.ProjectInfo, except that it adds tourPeriod and lacks
 * schoolTypeName, so moving data between the two must handle those two fields.
 */
package com.garmera.company.entity;

public class TourEntity {

    private String id;
    private String title;
    private String englishTitle;
    private String city;
    private String tourPeriod;
    private String imgUrl;
    private String badgeImgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getCity() {
        return city;
    }

    public String getTourPeriod() {
        return tourPeriod;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBadgeImgUrl() {
        return badgeImgUrl;
    }
}
