/*
 * Summary of one immigrant story for list rows: author name and avatar, cover, time and counters,
 * plus an FjImagesEntity. praiseNum and praiseStatus are the only fields with setters, so these
 * two can be changed in place on a loaded row, while every other field stays as deserialized.
 */
package com.garmera.company.entity;

/**
 * Feed lists fill imgUrl, the mine/* lists fill fjImages.
 */
public class ImmigrantStoryEntity {

    private String id;
    private String title;
    private String author;
    private String headImg;
    private String imgUrl;
    private String createTime;
    private String commentNum;
    private String praiseNum;
    private String praiseStatus;
    private FjImagesEntity fjImages;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    /**
     * Stores the new count as given; nothing here checks that it is numeric or keeps it in step
     * with praiseStatus.
     */
    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getPraiseStatus() {
        return praiseStatus;
    }

    /**
     * Stored as given, with no check against the allowed values.
     */
    public void setPraiseStatus(String praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public FjImagesEntity getFjImages() {
        return fjImages;
    }
}
