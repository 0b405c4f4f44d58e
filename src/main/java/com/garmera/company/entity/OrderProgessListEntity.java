/*
 * Wraps an order's contract status with its OrderProgressEntity steps. The list stays null when
 * not sent, so callers check it before iterating.
 */
package com.garmera.company.entity;

import java.util.List;

/**
 * Progress timeline of one order, newest entry first.
 */
public class OrderProgessListEntity {

    private String contractStatus;
    private List<OrderProgressEntity> list;

    public String getContractStatus() {
        return contractStatus;
    }

    public List<OrderProgressEntity> getList() {
        return list;
    }
}
