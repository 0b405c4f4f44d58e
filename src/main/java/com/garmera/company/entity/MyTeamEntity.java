/*
 * One team member's summary: nick name, real name and avatar, followed by five order and partner
 * counts.
 */
package com.garmera.company.entity;

public class MyTeamEntity {

    private String nickName;
    private String realName;
    private String headImg;
    /**
     * The five counts are strings, so any sum or comparison needs parsing by the caller, and
     * nothing here guarantees that they are numeric.
     */
    private String personalOrderNumber;
    private String perUnFulfilOrderNumber;
    private String partnerSum;
    private String partnerOrderNumber;
    private String parUnFulfilNumber;

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPersonalOrderNumber() {
        return personalOrderNumber;
    }

    public String getPerUnFulfilOrderNumber() {
        return perUnFulfilOrderNumber;
    }

    public String getPartnerSum() {
        return partnerSum;
    }

    public String getPartnerOrderNumber() {
        return partnerOrderNumber;
    }

    public String getParUnFulfilNumber() {
        return parUnFulfilNumber;
    }
}
