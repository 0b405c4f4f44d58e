/*
 * Country with id, name and image URL. Unlike the other response models, every field has a setter,
 * so instances can also be built and changed in code.
 */
package com.garmera.company.entity;

public class CountryEntity {

    private String id;
    private String name;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
