/*
 * Summary of one news article for list rows: id, title, resume, time, comment count and the two
 * image fields. None of these can change after deserialization, since there are no setters.
 */
package com.garmera.company.entity;

/**
 * Feed lists fill imgUrl, the mine/* lists fill fjImages.
 */
public class NewsEntity {

    private String id;
    private String title;
    private String resume;
    private String imgUrl;
    private String createTime;
    private String commentNum;
    /**
     * Code that reads this must null-check it, because nothing here sets a default.
     */
    private FjImagesEntity fjImages;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getResume() {
        return resume;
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

    public FjImagesEntity getFjImages() {
        return fjImages;
    }
}
