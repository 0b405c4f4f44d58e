/*
 * Banner item: its image URL, plus typeId, sourceId, relateProduct and path. All are read-only
 * strings from the response, and nothing in this class interprets them.
 */
package com.garmera.company.entity;

public class BannerEntity {

    private String typeId;
    private String sourceId;
    private String relateProduct;
    private String path;
    private String imgUrl;

    public String getTypeId() {
        return typeId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getRelateProduct() {
        return relateProduct;
    }

    public String getPath() {
        return path;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
