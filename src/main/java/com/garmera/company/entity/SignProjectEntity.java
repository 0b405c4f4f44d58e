/*
 * Carries only the id of one project, read through getId, with no setter to change it.
 */
package com.garmera.company.entity;

public class SignProjectEntity {

    private String id;

    public String getId() {
        return id;
    }
}
