/*
 * Summary of one immigration program, used for list rows and as the immigrant slot of OrderEntity,
 * holding id, title, cover image and three requirement strings. There are no setters, so the
 * values come only from reflection and stay null otherwise.
 */
package com.garmera.company.entity;

public class ImmigrantEntity {

    private String id;
    private String title;
    private String imgUrl;
    private String identity;
    private String moneyRequired;
    private String handlePeriod;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMoneyRequired() {
        return moneyRequired;
    }

    public String getHandlePeriod() {
        return handlePeriod;
    }
}
