/*
 * One country with separate images for study and for tours; the caller picks getStudyImgUrl or
 * getTourImgUrl.
 */
package com.garmera.company.entity;

public class TourCountryEntity {

    private String id;
    private String countryName;
    private String studyImgUrl;
    private String tourImgUrl;

    public String getId() {
        return id;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStudyImgUrl() {
        return studyImgUrl;
    }

    public String getTourImgUrl() {
        return tourImgUrl;
    }
}
