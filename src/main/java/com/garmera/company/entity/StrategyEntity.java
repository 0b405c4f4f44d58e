/*
 * One strategy article row: id, title, image, read flag, view and collection counts, and time.
 */
package com.garmera.company.entity;

public class StrategyEntity {

    private String id;
    private String articleTitle;
    private String articleImg;
    /**
     * isRead is a String flag, not a boolean, and has no setter, so a row cannot be marked read in
     * place.
     */
    private String isRead;
    private String browseNum;
    private String collectNum;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getCreateTime() {
        return createTime;
    }
}
