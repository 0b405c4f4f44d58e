/*
 * Header record with title and sortNumber as text, plus the shared order/sort/limit/page/foo
 * fields; MaterialWithDetails pairs one of these with its MaterialDetail rows.
 */
package com.garmera.company.entity.VisaDetail;

import java.io.Serializable;

public class Material implements Serializable{
    public String id;
    public String title;
    public String sortNumber;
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
