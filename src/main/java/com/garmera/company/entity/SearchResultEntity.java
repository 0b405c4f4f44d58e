/*
 * Holds one search result as a flat set of String properties, each reached through a getter and
 * setter pair that stores or returns the value unchanged, with no checks, defaults or conversions.
 * Its fields overlap those of VisaEntity, StudyEntity and other entities here, such as
 * visaTypeMsg, rankNumber and schoolTypeName, so one type can carry results of several kinds. Any
 * field may be null on a given instance. Counts, ranks and times arrive as text, so callers must
 * parse them before doing arithmetic or numeric ordering.
 */
package com.garmera.company.entity;

public class SearchResultEntity {

    /**
     * No format is enforced on id; as a String it must be compared with equals, since == tests
     * reference identity.
     */
    private String id;
    private String title;
    private String resume;
    private String videoUrl;
    /**
     * imgUrl, headImgUrl and badgeImgUrl are separate image fields; which one a view shows is up
     * to the caller.
     */
    private String imgUrl;
    /**
     * handlePeriod and interviewRequired match the VisaEntity fields of the same names and are
     * kept as text, so copying between the two needs no conversion.
     */
    private String handlePeriod;
    private String interviewRequired;
    private String identity;
    /**
     * serviceCharge is text; a null, blank or non-numeric value makes Integer.parseInt or new
     * BigDecimal throw, so guard before converting.
     */
    private String serviceCharge;
    private String educationType;
    private String area;
    private String bargainStandard;
    private String houseRoom;
    private String bargainTime;
    private String feature;
    private String honorTitle;
    private String visaTypeMsg;
    /**
     * Ranks held as text sort lexically: "10" comes before "9" in a String comparison, so parse to
     * a number before ordering results by rank.
     */
    private String rankNumber;
    private String schoolTypeName;

    /**
     * createTime is unparsed text; comparing two values as Strings orders them correctly only if
     * both use one fixed-width format.
     */
    private String createTime;
    private String content;
    private String createUser;
    private String headImgUrl;
    private String authorUser;
    /**
     * browseNum, praiseNum and commentNum are counters held as Strings; incrementing one means
     * parse, add and write back, for example "41" becomes 41, then 42, then "42".
     */
    private String browseNum;
    private String storyType;
    private String praiseNum;
    private String periods;
    private String duration;
    private String lightSpot;
    /**
     * propertyLimit and propertyLimitMsg are set independently; nothing keeps them consistent, so
     * a reader should not assume one implies the other.
     */
    private String propertyLimit;
    private String propertyLimitMsg;
    private String commentNum;
    private String englishTitle;
    private String badgeImgUrl;
    private String city;

    /**
     * label and moneyRequired behave like the other fields: plain text, null until set.
     */
    private String label;
    private String moneyRequired;

    /**
     * Each getter returns the stored reference, so a field that was never set yields null, not an
     * empty string; display code should handle both.
     */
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHandlePeriod() {
        return handlePeriod;
    }

    public void setHandlePeriod(String handlePeriod) {
        this.handlePeriod = handlePeriod;
    }

    /**
     * Accessor order does not follow field order: the moneyRequired pair sits here while the label
     * pair comes last, so search by name rather than by position.
     */
    public String getMoneyRequired() {
        return moneyRequired;
    }

    public void setMoneyRequired(String moneyRequired) {
        this.moneyRequired = moneyRequired;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getEducationType() {
        return educationType;
    }

    public void setEducationType(String educationType) {
        this.educationType = educationType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBargainStandard() {
        return bargainStandard;
    }

    public void setBargainStandard(String bargainStandard) {
        this.bargainStandard = bargainStandard;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getAuthorUser() {
        return authorUser;
    }

    public void setAuthorUser(String authorUser) {
        this.authorUser = authorUser;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getStoryType() {
        return storyType;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getInterviewRequired() {
        return interviewRequired;
    }

    public void setInterviewRequired(String interviewRequired) {
        this.interviewRequired = interviewRequired;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLightSpot() {
        return lightSpot;
    }

    public void setLightSpot(String lightSpot) {
        this.lightSpot = lightSpot;
    }

    public String getPropertyLimit() {
        return propertyLimit;
    }

    public void setPropertyLimit(String propertyLimit) {
        this.propertyLimit = propertyLimit;
    }

    public String getPropertyLimitMsg() {
        return propertyLimitMsg;
    }

    public void setPropertyLimitMsg(String propertyLimitMsg) {
        this.propertyLimitMsg = propertyLimitMsg;
    }

    public String getBargainTime() {
        return bargainTime;
    }

    public void setBargainTime(String bargainTime) {
        this.bargainTime = bargainTime;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getHonorTitle() {
        return honorTitle;
    }

    public void setHonorTitle(String honorTitle) {
        this.honorTitle = honorTitle;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getVisaTypeMsg() {
        return visaTypeMsg;
    }

    public void setVisaTypeMsg(String visaTypeMsg) {
        this.visaTypeMsg = visaTypeMsg;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
