/*
 * One advantage entry with title, content text and image URL. All are strings filled only by
 * deserialization.
 */
package com.garmera.company.entity;

public class StudyAdvantageEntity {

    private String outTitle;
    private String outContent;
    private String outImgUrl;

    public String getOutTitle() {
        return outTitle;
    }

    public String getOutContent() {
        return outContent;
    }

    public String getOutImgUrl() {
        return outImgUrl;
    }
}
