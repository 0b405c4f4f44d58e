/*
 * Its fields match fields on other product types: identity on ImmigrantEntity, bargainTime on
 * HouseEntity, tourPeriod on TourEntity and schoolType on StudyDetailEntity. One class can
 * therefore describe any of them, and fields that are not sent stay null.
 */
package com.garmera.company.entity;

public class ProjectInfoEntity {

    private String title;
    private String schoolType;
    private String tourPeriod;
    private String identity;
    private String bargainTime;
    private String visaTypeMsg;

    public String getTitle() {
        return title;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getTourPeriod() {
        return tourPeriod;
    }

    public String getIdentity() {
        return identity;
    }

    public String getBargainTime() {
        return bargainTime;
    }

    public String getVisaTypeMsg() {
        return visaTypeMsg;
    }
}
