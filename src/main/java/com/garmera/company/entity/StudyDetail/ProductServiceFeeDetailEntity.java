/*
 * One service fee line with id, title and totalFee. totalFee is a String, so no currency or number
 * format is enforced. It implements Serializable with no serialVersionUID, so the JVM computes one
 * from the class shape.
 */
package com.garmera.company.entity.StudyDetail;

import java.io.Serializable;

public class ProductServiceFeeDetailEntity implements Serializable {

    private String id;
    private String title;
    private String totalFee;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalFee() {
        return totalFee;
    }
}
