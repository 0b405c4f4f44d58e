/*
 * Aggregates one visa detail view: private String fields behind plain getters and setters, plus
 * three lists. needMaterialList nests three levels, NeedMaterial holding MaterialWithDetails
 * holding MaterialDetail, while serviceFeeList and handleProcessList use the inner classes
 * declared at the bottom. The accessors do no checks, conversion or copying, so every value stays
 * exactly the text it was set to, and any field or list stays null until its setter runs.
 */
package com.garmera.company.entity.VisaDetail;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the sibling entities, the fields here are private, so code outside reaches them only
 * through the accessors below.
 */
public class VisaDetailEntity implements Serializable{
    private String id;
    private String countryId;
    private String title;
    private String heat;
    private String hot;
    private String handlePeriod;
    private String interviewRequired;
    private String serviceCharge;
    private String serviceChargeFee;
    private String visaTypeMsg;
    private String stayPeriod;
    private String validPeriod;
    private String entryCount;
    private String collectStatus;
    private String imgUrl;
    private String handleIntroduce;
    private String handleNotice;
    /**
     * Elements are the inner ServiceFee type, not StudyDetail ProductServiceFee, even though the
     * fields match.
     */
    private List<ServiceFee> serviceFeeList;
    /**
     * Elements are the inner HandleProcess type, separate from ImmigrantDetail ApplyProcess and
     * HouseDetail Process.
     */
    private List<HandleProcess> handleProcessList;
    /**
     * Each element holds one crowd and its list of material groups, each group holding its own
     * detail rows.
     */
    private List<NeedMaterial> needMaterialList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHandlePeriod() {
        return handlePeriod;
    }

    public void setHandlePeriod(String handlePeriod) {
        this.handlePeriod = handlePeriod;
    }

    public String getInterviewRequired() {
        return interviewRequired;
    }

    public void setInterviewRequired(String interviewRequired) {
        this.interviewRequired = interviewRequired;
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

    public String getVisaTypeMsg() {
        return visaTypeMsg;
    }

    public void setVisaTypeMsg(String visaTypeMsg) {
        this.visaTypeMsg = visaTypeMsg;
    }

    public String getStayPeriod() {
        return stayPeriod;
    }

    public void setStayPeriod(String stayPeriod) {
        this.stayPeriod = stayPeriod;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(String entryCount) {
        this.entryCount = entryCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHandleIntroduce() {
        return handleIntroduce;
    }

    public void setHandleIntroduce(String handleIntroduce) {
        this.handleIntroduce = handleIntroduce;
    }

    public String getHandleNotice() {
        return handleNotice;
    }

    public void setHandleNotice(String handleNotice) {
        this.handleNotice = handleNotice;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding to it changes this entity;
     * null until setHandleProcessList runs.
     */
    public List<HandleProcess> getHandleProcessList() {
        return handleProcessList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here; null is
     * accepted.
     */
    public void setHandleProcessList(List<HandleProcess> handleProcessList) {
        this.handleProcessList = handleProcessList;
    }

    /**
     * Returns the same list object that was set, or null if none was.
     */
    public List<ServiceFee> getServiceFeeList() {
        return serviceFeeList;
    }

    public void setServiceFeeList(List<ServiceFee> serviceFeeList) {
        this.serviceFeeList = serviceFeeList;
    }

    /**
     * Hands back the stored nested list directly; edits by the caller reach every level of this
     * entity's material tree.
     */
    public List<NeedMaterial> getNeedMaterialList() {
        return needMaterialList;
    }

    /**
     * Stores the given reference as is, with no null check or copy.
     */
    public void setNeedMaterialList(List<NeedMaterial> needMaterialList) {
        this.needMaterialList = needMaterialList;
    }

    /**
     * Inner class: outside code builds one as entity.new ServiceFee(), and each instance holds a
     * hidden reference to that entity, which Java serialization writes too.
     */
    public class ServiceFee implements Serializable{
        public String id;
        public String sourceId;
        public String typeId;
        public String title;
        public String totalFee;
        public String statusCode;
        public String createUser;
        public String createTime;
        public String updateUser;
        public String updateTime;
    }

    /**
     * Same inner-class rules as ServiceFee; fields match ApplyProcess and Process, yet none of
     * these types can be assigned to another.
     */
    public class HandleProcess implements Serializable{
        public String id;
        public String sourceId;
        public String typeId;
        public String title;
        public String content;
        public String orderNo;
        public String statusCode;
        public String createUser;
        public String createTime;
        public String updateUser;
        public String updateTime;
    }
}
