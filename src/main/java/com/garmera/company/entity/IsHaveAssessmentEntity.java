/*
 * Pairs an id with hasAssessment, a flag kept as a String rather than a boolean, so callers
 * compare text values.
 */
package com.garmera.company.entity;

public class IsHaveAssessmentEntity {

    private String id;
    private String hasAssessment;

    public String getId() {
        return id;
    }

    public String getHasAssessment() {
        return hasAssessment;
    }
}
