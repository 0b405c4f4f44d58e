/*
 * One invited user in an invite list: nick name, real name, phone, avatar and creation time. All
 * are strings with no setters, so each stays null when the payload lacks it.
 */
package com.garmera.company.entity;

public class MyInviteEntity {

    private String nickName;
    private String realName;
    private String phone;
    private String headImg;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCreateTime() {
        return createTime;
    }
}
