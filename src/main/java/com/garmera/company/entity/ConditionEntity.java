/*
 * Pairs a type code with its display title; both are read-only strings from a response.
 */
package com.garmera.company.entity;

public class ConditionEntity {

    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
