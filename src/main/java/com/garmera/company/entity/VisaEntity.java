/*
 * Holds one visa item as plain String properties whose getters and setters store and return values
 * unchanged. Nothing is validated, and unset fields stay null.
 */
package com.garmera.company.entity;

public class VisaEntity {

    private String id;
    private String countryId;
    /**
     * hot and heat are two separate fields, each set on its own; nothing here derives one from the
     * other.
     */
    private String hot;
    private String heat;
    private String title;
    private String handlePeriod;
    /**
     * interviewRequired is free text rather than a boolean, so any check must match the producer's
     * exact string.
     */
    private String interviewRequired;
    /**
     * serviceCharge and serviceChargeFee are independent Strings; no rule links them, and a blank
     * or non-numeric value throws NumberFormatException when parsed.
     */
    private String serviceCharge;
    private String serviceChargeFee;
    private String imgUrl;
    private String visaTypeMsg;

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

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVisaTypeMsg() {
        return visaTypeMsg;
    }

    public void setVisaTypeMsg(String visaTypeMsg) {
        this.visaTypeMsg = visaTypeMsg;
    }
}
