/*
 * Detail of one immigrant story: text, country, time and counters as strings, plus the author
 * object, an image list and a list of other stories. It has no setters and, unlike the detail
 * entities in the sub-packages, it does not implement Serializable.
 */
package com.garmera.company.entity;

import java.util.List;

/**
 * customerRes is the author; only its headImg and nickName are shown.
 */
public class ImmigrantStoryDetailEntity {

    private String title;
    private String content;
    private String country;
    private String createTime;
    /**
     * commentNum and praiseNum are strings with no setters, so a changed count or praise state
     * cannot be written back into this object.
     */
    private String commentNum;
    private String praiseNum;
    private String praiseStatus;
    private String collectStatus;
    private String shareH5Url;
    private CustomerEntity customerRes;
    /**
     * Images arrive as FjImagesEntity objects rather than as the plain URL strings that
     * HouseDetailEntity uses.
     */
    private List<FjImagesEntity> imagesList;
    /**
     * Both lists have no initializer, so each is null when not sent and must be checked before
     * iterating.
     */
    private List<OtherStoriesEntity> otherStories;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCountry() {
        return country;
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

    public String getPraiseStatus() {
        return praiseStatus;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public CustomerEntity getCustomerRes() {
        return customerRes;
    }

    public List<FjImagesEntity> getImagesList() {
        return imagesList;
    }

    public List<OtherStoriesEntity> getOtherStories() {
        return otherStories;
    }
}
