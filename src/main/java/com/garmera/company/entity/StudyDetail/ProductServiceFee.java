/*
 * String-only record with sourceId, typeId and totalFee; its fields match
 * VisaDetailEntity.ServiceFee, but the two types are unrelated and cannot substitute.
 */
package com.garmera.company.entity.StudyDetail;

import java.io.Serializable;

public class ProductServiceFee implements Serializable {
    public String id;
    public String sourceId;
    public String title;
    public String typeId;
    public String totalFee;
    public String statusCode;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
}
