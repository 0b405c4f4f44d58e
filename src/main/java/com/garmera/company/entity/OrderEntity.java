/*
 * One order with its customer, contract status and time, plus one product slot for each product
 * family, where typeId selects which slot is set. Readers should branch on typeId and use only the
 * matching getter. For example, an order with typeId "7" fills visa, so getImmigrant(),
 * getProperties(), getStudyAbroad() and getStudyTour() all return null for it.
 */
package com.garmera.company.entity;

import com.garmera.company.entity.VisaDetail.VisaDetailEntity;

/**
 * Only the product object that matches typeId is filled (1 immigrant, 2 properties, 3 studyAbroad,
 * 7 visa, 12 studyTour).
 */
public class OrderEntity {

    private String customerProductId;
    private String typeId;
    private String sourceId;
    private String contractStatus;
    private String customerName;
    private String createTime;
    /**
     * The immigrant, property and study-abroad slots use list-summary types.
     */
    private ImmigrantEntity immigrant;
    private HouseEntity properties;
    private StudyEntity studyAbroad;
    /**
     * The tour and visa slots use the detail types TourDetailEntity and VisaDetailEntity, so they
     * can carry more fields than the other three slots.
     */
    private TourDetailEntity studyTour;
    private VisaDetailEntity visa;

    public String getCustomerProductId() {
        return customerProductId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ImmigrantEntity getImmigrant() {
        return immigrant;
    }

    public HouseEntity getProperties() {
        return properties;
    }

    public StudyEntity getStudyAbroad() {
        return studyAbroad;
    }

    public TourDetailEntity getStudyTour() {
        return studyTour;
    }

    public VisaDetailEntity getVisa() {
        return visa;
    }
}
