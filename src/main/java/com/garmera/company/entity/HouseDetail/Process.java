/*
 * Plain serializable record with public String fields, including orderNo, sourceId and typeId;
 * every value, times included, is stored as text, unchecked.
 */
package com.garmera.company.entity.HouseDetail;

import java.io.Serializable;

public class Process implements Serializable {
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
