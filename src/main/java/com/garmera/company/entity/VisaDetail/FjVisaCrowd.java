/*
 * String-only record with a name, two image fields, status and sortNumber, plus the shared
 * order/sort/limit/page/foo group; NeedMaterial pairs one of these with material groups.
 */
package com.garmera.company.entity.VisaDetail;

import java.io.Serializable;

public class FjVisaCrowd implements Serializable{
    public String id;
    public String crowdName;
    public String imgUrl;
    public String selectImg;
    public String statusCode;
    public String sortNumber;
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
