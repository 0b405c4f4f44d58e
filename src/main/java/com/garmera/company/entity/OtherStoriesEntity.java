/*
 * Reference to another story: its id and an FjImagesEntity for its picture, both null until
 * deserialized.
 */
package com.garmera.company.entity;

public class OtherStoriesEntity {

    private String id;
    private FjImagesEntity fjImages;

    public String getId() {
        return id;
    }

    public FjImagesEntity getFjImages() {
        return fjImages;
    }
}
