/*
 * Holds a praise state and a praise count, both as strings with no setters.
 */
package com.garmera.company.entity;

public class PraiseEntity {

    private String praise;
    private String praiseNum;

    public String getPraise() {
        return praise;
    }

    public String getPraiseNum() {
        return praiseNum;
    }
}
