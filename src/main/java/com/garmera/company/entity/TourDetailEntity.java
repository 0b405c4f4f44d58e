/*
 * Holds the full detail of one tour as Serializable properties: String fields for titles, place,
 * coordinates, several text and image blocks and status flags, plus a list of image addresses and
 * a list of process steps typed by HouseDetail.Process. Each getter and setter stores or returns
 * the value unchanged, lists included by reference, so a caller that mutates a returned list
 * changes this object. Nothing is validated, and unset fields read as null.
 */
package com.garmera.company.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if the list instances stored in imagesList and processList, and the
 * Process objects inside them, are themselves serializable; the String fields always are.
 */
public class TourDetailEntity implements Serializable {

    private String id;
    private String title;
    private String englishTitle;
    private String resume;
    private String countryId;
    private String countryName;
    private String city;
    /**
     * tourPeriodId and tourPeriod are separate fields; setting one never updates the other, so
     * they can disagree if only one is filled.
     */
    private String tourPeriodId;
    private String tourPeriod;
    /**
     * Coordinates are Strings; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on blank or non-numeric text, so guard before using them for a map.
     */
    private String latitude;
    private String longitude;
    private String educationType;
    /**
     * Each of the curriculum, pay, cost and enroll text blocks has its own image field, while
     * recruitText has no image partner among these fields.
     */
    private String curriculumText;
    private String payText;
    private String enrollText;
    private String costText;
    private String recruitText;
    private String createTime;
    private String imgUrl;
    private String curriculumImgUrl;
    private String payImgUrl;
    private String costImgUrl;
    private String tourSpot;
    private String badgeImgUrl;
    private String statusCode;
    /**
     * statusCode and isHomePage are text flags; any check against them must match the exact string
     * the producer writes.
     */
    private String isHomePage;
    /**
     * serviceCharge and serviceChargeFee are independent Strings with no link kept between them.
     */
    private String serviceCharge;
    private String learnObject;
    /**
     * collectStatus is text, not a boolean, so a toggle must write back whatever exact string the
     * reader checks for.
     */
    private String collectStatus;
    private String enrollImgUrl;
    private String videoUrl;
    private String serviceChargeFee;

    /**
     * imagesList holds image addresses as Strings, separate from imgUrl and the per-block image
     * fields; an unset list is null.
     */
    private List<String> imagesList;
    /**
     * The element type is written fully qualified, so it resolves without an import; renaming or
     * moving HouseDetail.Process requires updating this field and both of its accessors.
     */
    private List<com.garmera.company.entity.HouseDetail.Process> processList;
    /**
     * shareH5Url is plain text with no format check.
     */
    private String shareH5Url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public void setEnglishTitle(String englishTitle) {
        this.englishTitle = englishTitle;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTourPeriodId() {
        return tourPeriodId;
    }

    public void setTourPeriodId(String tourPeriodId) {
        this.tourPeriodId = tourPeriodId;
    }

    public String getTourPeriod() {
        return tourPeriod;
    }

    public void setTourPeriod(String tourPeriod) {
        this.tourPeriod = tourPeriod;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getEducationType() {
        return educationType;
    }

    public void setEducationType(String educationType) {
        this.educationType = educationType;
    }

    public String getCurriculumText() {
        return curriculumText;
    }

    public void setCurriculumText(String curriculumText) {
        this.curriculumText = curriculumText;
    }

    public String getPayText() {
        return payText;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }

    public String getEnrollText() {
        return enrollText;
    }

    public void setEnrollText(String enrollText) {
        this.enrollText = enrollText;
    }

    public String getCostText() {
        return costText;
    }

    public void setCostText(String costText) {
        this.costText = costText;
    }

    public String getRecruitText() {
        return recruitText;
    }

    public void setRecruitText(String recruitText) {
        this.recruitText = recruitText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCurriculumImgUrl() {
        return curriculumImgUrl;
    }

    public void setCurriculumImgUrl(String curriculumImgUrl) {
        this.curriculumImgUrl = curriculumImgUrl;
    }

    public String getPayImgUrl() {
        return payImgUrl;
    }

    public void setPayImgUrl(String payImgUrl) {
        this.payImgUrl = payImgUrl;
    }

    public String getCostImgUrl() {
        return costImgUrl;
    }

    public void setCostImgUrl(String costImgUrl) {
        this.costImgUrl = costImgUrl;
    }

    public String getTourSpot() {
        return tourSpot;
    }

    public void setTourSpot(String tourSpot) {
        this.tourSpot = tourSpot;
    }

    public String getBadgeImgUrl() {
        return badgeImgUrl;
    }

    public void setBadgeImgUrl(String badgeImgUrl) {
        this.badgeImgUrl = badgeImgUrl;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getIsHomePage() {
        return isHomePage;
    }

    public void setIsHomePage(String isHomePage) {
        this.isHomePage = isHomePage;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getServiceChargeFee() {
        return serviceChargeFee;
    }

    public void setServiceChargeFee(String serviceChargeFee) {
        this.serviceChargeFee = serviceChargeFee;
    }

    public String getLearnObject() {
        return learnObject;
    }

    public void setLearnObject(String learnObject) {
        this.learnObject = learnObject;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    /**
     * getImagesList and getProcessList return the stored list itself and make no copy, so adding
     * to the result changes this object.
     */
    public List<String> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public List<com.garmera.company.entity.HouseDetail.Process> getProcessList() {
        return processList;
    }

    public void setProcessList(List<com.garmera.company.entity.HouseDetail.Process> processList) {
        this.processList = processList;
    }

    public String getEnrollImgUrl() {
        return enrollImgUrl;
    }

    public void setEnrollImgUrl(String enrollImgUrl) {
        this.enrollImgUrl = enrollImgUrl;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public void setShareH5Url(String shareH5Url) {
        this.shareH5Url = shareH5Url;
    }
}
