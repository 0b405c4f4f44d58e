/*
 * Holds one image URL, so a list of these carries all the images of an item.
 */
package com.garmera.company.entity;

/**
 * Attached image of a story, news or property item; read through its public field.
 */
public class FjImagesEntity {

    public String imgUrl;
}
