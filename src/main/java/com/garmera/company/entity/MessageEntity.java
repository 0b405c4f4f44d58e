/*
 * One entry in a message list: ids linking it to a type, a source and a customer product, then the
 * title, content, creation time and read flag.
 */
package com.garmera.company.entity;

public class MessageEntity {

    private String id;
    /**
     * typeId and sourceId are strings compared as text, and this class fixes no set of allowed
     * values.
     */
    private String typeId;
    private String sourceId;
    private String customerProductId;
    private String title;
    private String content;
    private String createTime;
    private String isRead;

    public String getId() {
        return id;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getCustomerProductId() {
        return customerProductId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsRead() {
        return isRead;
    }

    /**
     * This is the only setter, so a loaded message can be marked read locally; the value is stored
     * as given, with no check.
     */
    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
