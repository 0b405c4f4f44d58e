/*
 * Read-only model of one guide's detail, filled by deserialization: title, periods, browse,
 * comment and praise counts, video link, body text, and the user's praise and collect status.
 * Every value, counts included, is kept as a String; nothing here parses or checks them.
 */
package com.garmera.company.entity;

public class AbroadGuideDetailEntity {

    private String title;
    private String periods;
    private String browseNum;
    private String videoUrl;
    private String textContent;
    private String commentNum;
    private String praiseNum;
    private String praiseStatus;
    private String collectStatus;

    public String getTitle() {
        return title;
    }

    public String getPeriods() {
        return periods;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getPraiseStatus() {
        return praiseStatus;
    }

    public String getCollectStatus() {
        return collectStatus;
    }
}
