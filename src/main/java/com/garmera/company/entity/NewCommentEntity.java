/*
 * One new comment: typeId and sourceId name the item it belongs to, shown with that item's title,
 * image and author, followed by commentName, commentUrl, the comment text and its time.
 */
package com.garmera.company.entity;

public class NewCommentEntity {

    private String id;
    /**
     * typeId is a String compared as text, and this class fixes no set of allowed values.
     */
    private String typeId;
    private String sourceId;
    private String title;
    private String imgUrl;
    private String authorName;
    private String commentName;
    private String commentUrl;
    private String content;
    /**
     * The time is kept as a String, so its format is whatever the payload sends.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCommentName() {
        return commentName;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
