/*
 * Describes one study item as Serializable String properties, each with a getter and setter pair
 * that stores or returns the value unchanged. Flags such as hot, statusCode and isHomePage are
 * text rather than booleans, so any test against them must match the exact string the producer
 * writes. Nothing is validated, and every field reads null until it is set.
 */
package com.garmera.company.entity;

import java.io.Serializable;

/**
 * With only String fields, default Java serialization covers the whole object. There is no
 * declared serialVersionUID, so the runtime derives one from the class shape; adding or removing a
 * field changes it, and older serialized forms then no longer deserialize.
 */
public class StudyEntity implements Serializable {

    private String id;
    private String title;
    private String resume;
    /**
     * The country is stored only as an id here; unlike TourDetailEntity there is no name field, so
     * a display name has to be looked up.
     */
    private String countryId;
    private String hot;
    /**
     * educationType is a single String here, whereas StudySpeciesEntity holds a list of options
     * under the same name.
     */
    private String educationType;
    /**
     * The three TextId fields are plain Strings; no link between them and any record they name is
     * checked here.
     */
    private String advantageTextId;
    private String introduceTextId;
    private String conditionTextId;
    /**
     * createTime and updateTime are independent text; no rule here keeps updateTime at or after
     * createTime.
     */
    private String createTime;
    private String updateTime;
    /**
     * createUser and updateUser are set separately, and neither is filled automatically.
     */
    private String createUser;
    private String updateUser;
    private String imgUrl;
    private String detailImgUrl;
    private String honorTitle;
    private String honorImgUrl;
    private String statusCode;
    private String isHomePage;
    /**
     * serviceCharge is text; a blank or non-numeric value throws NumberFormatException when
     * parsed, so check it before doing arithmetic.
     */
    private String serviceCharge;
    /**
     * Ranks held as text sort lexically, placing "10" before "9"; parse them before ordering
     * numerically.
     */
    private String rankNumber;
    private String schoolTypeName;
    private String englishTitle;
    /**
     * badgeImgUrl, imgUrl, detailImgUrl and honorImgUrl are four unrelated image fields; setting
     * one never fills another.
     */
    private String badgeImgUrl;
    private String city;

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

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getEducationType() {
        return educationType;
    }

    public void setEducationType(String educationType) {
        this.educationType = educationType;
    }

    public String getAdvantageTextId() {
        return advantageTextId;
    }

    public void setAdvantageTextId(String advantageTextId) {
        this.advantageTextId = advantageTextId;
    }

    public String getIntroduceTextId() {
        return introduceTextId;
    }

    public void setIntroduceTextId(String introduceTextId) {
        this.introduceTextId = introduceTextId;
    }

    public String getConditionTextId() {
        return conditionTextId;
    }

    public void setConditionTextId(String conditionTextId) {
        this.conditionTextId = conditionTextId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDetailImgUrl() {
        return detailImgUrl;
    }

    public void setDetailImgUrl(String detailImgUrl) {
        this.detailImgUrl = detailImgUrl;
    }

    public String getHonorTitle() {
        return honorTitle;
    }

    public void setHonorTitle(String honorTitle) {
        this.honorTitle = honorTitle;
    }

    public String getHonorImgUrl() {
        return honorImgUrl;
    }

    public void setHonorImgUrl(String honorImgUrl) {
        this.honorImgUrl = honorImgUrl;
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

    public String getRankNumber() {
        return rankNumber;
    }

    public void setRankNumber(String rankNumber) {
        this.rankNumber = rankNumber;
    }

    public String getSchoolTypeName() {
        return schoolTypeName;
    }

    public void setSchoolTypeName(String schoolTypeName) {
        this.schoolTypeName = schoolTypeName;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public void setEnglishTitle(String englishTitle) {
        this.englishTitle = englishTitle;
    }

    public String getBadgeImgUrl() {
        return badgeImgUrl;
    }

    public void setBadgeImgUrl(String badgeImgUrl) {
        this.badgeImgUrl = badgeImgUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
