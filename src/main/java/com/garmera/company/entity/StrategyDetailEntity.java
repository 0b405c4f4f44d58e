/*
 * Holds the full strategy article for display: title and image, author name and avatar, view
 * count, time, body content and counters. It has no setters, so a changed praise or collect state
 * cannot be written back into it.
 */
package com.garmera.company.entity;

/**
 * Detail of one strategy article (strategy/getStrategyArticleDetail). Counts and states arrive as
 * strings; praiseStatus / collectStatus "1" mean praised / collected by the current user.
 */
public class StrategyDetailEntity {

    private String id;
    private String articleTitle;
    private String articleImg;
    private String authorName;
    private String authorImg;
    /**
     * The counters are strings. For example, to show one more praise, a caller parses praiseNum
     * "12" to 12 and shows 13; nothing here guards against a value that is not numeric.
     */
    private String browseNum;
    private String createTime;
    /**
     * Body content is a single string; nothing here parses its format.
     */
    private String content;
    private String commentNum;
    private String praiseNum;
    private String praiseStatus;
    private String collectStatus;

    public String getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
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
