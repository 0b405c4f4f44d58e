/*
 * One comment: id, author nickname and avatar, text, creation time and a praise flag. isPraise is
 * the only field with a setter, so it is the only value that can change after deserialization.
 */
package com.garmera.company.entity;

public class CommentEntity {

    private String id;
    private String nickName;
    private String headImg;
    private String content;
    private String createTime;
    private String isPraise;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }
}
