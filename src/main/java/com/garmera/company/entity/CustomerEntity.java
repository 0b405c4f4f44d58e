/*
 * User record holding the session token, personal data, role, target country, status and counts.
 * All of these are public String fields, so flags and counts stay text and nothing here converts
 * them.
 */
package com.garmera.company.entity;

/**
 * Read through public fields. roleType "2" marks a partner.
 */
public class CustomerEntity {

    public String id;
    public String token;
    public String phone;
    public String nickName;
    public String headImg;
    public String sex;
    public String realName;
    public String idCard;
    public String roleType;
    public String educationType;
    public String targetCountry;
    public String immigrantStatus;
    public String recommendPhone;
    public String storyNum;
    public String collectNum;
    public String commentNum;
    public String unreadMessageFlag;
}
