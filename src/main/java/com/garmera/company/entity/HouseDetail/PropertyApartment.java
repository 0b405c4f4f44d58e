/*
 * Serializable record whose fields are all public Strings, so area, amount and the audit times
 * stay text and need parsing before any numeric use.
 */
package com.garmera.company.entity.HouseDetail;

import java.io.Serializable;

public class PropertyApartment implements Serializable{
    public String id;
    public String title;
    public String apartment;
    public String area;
    public String amount;
    public String img;
    public String statusCode;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
}
