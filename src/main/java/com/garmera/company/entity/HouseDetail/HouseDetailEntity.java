/*
 * Holds the detail of one property as plain string fields plus four lists: gallery images, page
 * images, apartments and process steps. Fields are private with no setters or constructor, so only
 * reflection-based deserialization can fill them, and any value that is not filled stays null. It
 * implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape, and adding or removing a field makes copies written earlier unreadable.
 */
package com.garmera.company.entity.HouseDetail;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one property. pdfImagesList holds page images as paths relative to the host.
 */
public class HouseDetailEntity implements Serializable {

    private String id;
    private String title;
    private String resume;
    private String imgUrl;
    private String price;
    private String area;
    private String houseRoom;
    private String bargainTime;
    private String bargainStandard;
    private String propertyLimitMsg;
    /**
     * Latitude and longitude are kept as strings, and nothing here checks that they parse as
     * numbers or lie in range.
     */
    private String latitude;
    private String longitude;
    private String collectStatus;
    private String shareH5Url;
    private List<String> imagesList;
    private List<String> pdfImagesList;
    /**
     * Writing an instance with Java serialization succeeds only if the elements of apartmentList
     * and processList are serializable too, once those lists hold items.
     */
    private List<PropertyApartment> apartmentList;
    private List<Process> processList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getResume() {
        return resume;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getArea() {
        return area;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public String getBargainTime() {
        return bargainTime;
    }

    public String getBargainStandard() {
        return bargainStandard;
    }

    public String getPropertyLimitMsg() {
        return propertyLimitMsg;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public List<String> getPdfImagesList() {
        return pdfImagesList;
    }

    public List<PropertyApartment> getApartmentList() {
        return apartmentList;
    }

    public List<Process> getProcessList() {
        return processList;
    }
}
