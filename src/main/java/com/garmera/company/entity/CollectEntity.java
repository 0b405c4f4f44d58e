/*
 * Holds a single collect-status string read from a response.
 */
package com.garmera.company.entity;

public class CollectEntity {

    private String collectStatus;

    public String getCollectStatus() {
        return collectStatus;
    }
}
