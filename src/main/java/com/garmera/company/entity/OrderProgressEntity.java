/*
 * One step in an order's progress: title, content and creation time. The time is a String, so no
 * format is enforced here.
 */
package com.garmera.company.entity;

public class OrderProgressEntity {

    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
