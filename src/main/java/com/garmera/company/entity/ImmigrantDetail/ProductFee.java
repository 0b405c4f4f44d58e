/*
 * String-only record linked by sourceId, typeId and orderNo; fee, collectUnit and payTime are
 * plain text, so any sum or date comparison must parse them first. DetailTabs holds a list of
 * these.
 */
package com.garmera.company.entity.ImmigrantDetail;

import java.io.Serializable;

public class ProductFee implements Serializable {
    public String id;
    public String sourceId;
    public String typeId;
    public String title;
    public String fee;
    public String orderNo;
    public String collectUnit;
    public String payTime;
    public String statusCode;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
}
