/*
 * Same String-only field set as HouseDetail Process but a separate, unrelated type; DetailTabs
 * keeps a list of these as applyProcessList.
 */
package com.garmera.company.entity.ImmigrantDetail;

import java.io.Serializable;

public class ApplyProcess implements Serializable {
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
