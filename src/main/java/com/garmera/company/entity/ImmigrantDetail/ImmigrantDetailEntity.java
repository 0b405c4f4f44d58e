/*
 * Detail of one immigration program: headline strings, requirement strings for identity, money,
 * handling period and residence, and the nested DetailTabs and ApplyCondition objects. It
 * implements Serializable with no serialVersionUID, so any change to the field set changes the
 * computed one. DetailTabs and ApplyCondition must also be serializable for writing to succeed
 * when they are non-null.
 */
package com.garmera.company.entity.ImmigrantDetail;

import java.io.Serializable;

/**
 * detailTabs and applyCondition are always sent; the tabs read them without checks.
 */
public class ImmigrantDetailEntity implements Serializable {

    private String id;
    private String title;
    private String resume;
    private String imgUrl;
    private String identity;
    private String moneyRequired;
    private String handlePeriod;
    private String liveRequired;
    private String shareH5Url;
    private DetailTabs detailTabs;
    private ApplyCondition applyCondition;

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

    public String getIdentity() {
        return identity;
    }

    public String getMoneyRequired() {
        return moneyRequired;
    }

    public String getHandlePeriod() {
        return handlePeriod;
    }

    public String getLiveRequired() {
        return liveRequired;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public DetailTabs getDetailTabs() {
        return detailTabs;
    }

    public ApplyCondition getApplyCondition() {
        return applyCondition;
    }
}
