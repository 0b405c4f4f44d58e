/*
 * One online course: descriptive strings for label, course spot, nature, learning object and text,
 * a collection count, the current collect state and a share link.
 */
package com.garmera.company.entity;

public class OnlineTeachEntity {

    private String id;
    private String title;
    private String resume;
    private String imgUrl;
    private String label;
    private String courseSpot;
    private String courseqNature;
    private String learnObject;
    private String textContent;
    /**
     * collectionNum and collectStatus are strings with no setters, so a collect action cannot
     * update them in place, and nothing checks that the count is numeric.
     */
    private String collectionNum;
    private String collectStatus;
    /**
     * The share link is stored as sent; nothing here checks that it is a valid URL.
     */
    private String shareH5Url;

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

    public String getLabel() {
        return label;
    }

    public String getCourseSpot() {
        return courseSpot;
    }

    public String getCourseqNature() {
        return courseqNature;
    }

    public String getLearnObject() {
        return learnObject;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }
}
