/*
 * Serializable record of public Strings: name, handlingTime, image and certificate URL and path,
 * typeId, status and audit fields, plus the order/sort/limit/page/foo group shared with several
 * other entities here.
 */
package com.garmera.company.entity.ImmigrantDetail;

import java.io.Serializable;

public class SuccessCase implements Serializable{
    public String id;
    public String name;
    public String handlingTime;
    public String imgUrl;
    public String describe;
    public String certificateUrl;
    public String certificatePath;
    public String typeId;
    public String statusCode;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
    public String order;
    public String sort;
    public String limit;
    public String page;
    public String foo;
}
