/*
 * Detail of one news article, with body text, counters, praise and collect state and a share link,
 * all as strings. newsList reuses NewsDetailEntity itself, so each related item can carry every
 * field but only the fields that are sent are non-null. Because the type is recursive, a related
 * item's own newsList could nest further.
 */
package com.garmera.company.entity;

import java.util.List;

/**
 * newsList holds the related news shown under the article.
 */
public class NewsDetailEntity {

    private String id;
    private String title;
    private String author;
    private String resume;
    private String imgUrl;
    /**
     * Body text is kept exactly as delivered; this class does no parsing.
     */
    private String contentText;
    private String createTime;
    /**
     * browseNum, commentNum and praiseNum are strings with no setters, so a count changed locally
     * has to be held and shown outside this object.
     */
    private String browseNum;
    private String commentNum;
    private String praiseNum;
    private String praiseStatus;
    private String collectStatus;
    private String shareH5Url;
    private List<NewsDetailEntity> newsList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getResume() {
        return resume;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContentText() {
        return contentText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBrowseNum() {
        return browseNum;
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

    public String getShareH5Url() {
        return shareH5Url;
    }

    public List<NewsDetailEntity> getNewsList() {
        return newsList;
    }
}
