/*
 * An id paired with a display value, both strings with no setters.
 */
package com.garmera.company.entity;

public class SpeciesEntity {

    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
