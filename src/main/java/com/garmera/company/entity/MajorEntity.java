/*
 * Name and content text of one major, both strings filled only by deserialization, since there are
 * no setters.
 */
package com.garmera.company.entity;

public class MajorEntity {

    private String majorName;
    private String majorContent;

    public String getMajorName() {
        return majorName;
    }

    public String getMajorContent() {
        return majorContent;
    }
}
