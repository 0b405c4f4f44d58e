/*
 * One menu item of a strategy section. title and titleImg have setters, so they can be changed
 * after loading, while id is set only by deserialization and stays null on an instance made in
 * code.
 */
package com.garmera.company.entity;

public class StrategyMenuEntity {

    private String id;
    private String title;
    private String titleImg;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }
}
