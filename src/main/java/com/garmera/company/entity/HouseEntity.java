/*
 * Summary of one property for list rows, carrying display strings and an FjImagesEntity cover.
 * There are no setters, so each value is fixed once deserialized and stays null when not sent.
 */
package com.garmera.company.entity;

/**
 * Feed lists fill imgUrl, the mine/* lists fill fjImages.
 */
public class HouseEntity {

    private String id;
    private String title;
    private String imgUrl;
    private String area;
    private String houseRoom;
    /**
     * Price, area and the other figures are strings, so no number format or unit is enforced here.
     */
    private String price;
    private String bargainTime;
    private String bargainStandard;
    private String propertyLimitMsg;
    /**
     * Code that reads this must null-check it, because no initializer or constructor sets it.
     */
    private FjImagesEntity fjImages;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getArea() {
        return area;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public String getPrice() {
        return price;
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

    public FjImagesEntity getFjImages() {
        return fjImages;
    }
}
