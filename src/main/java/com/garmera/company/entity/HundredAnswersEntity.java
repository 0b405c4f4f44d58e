/*
 * List-row summary of one answer item with id, title, resume, read count and cover image. All
 * values are strings with no setters, so they are null when not sent.
 */
package com.garmera.company.entity;

public class HundredAnswersEntity {

    private String id;
    private String title;
    private String resume;
    private String readNumber;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getResume() {
        return resume;
    }

    public String getReadNumber() {
        return readNumber;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
