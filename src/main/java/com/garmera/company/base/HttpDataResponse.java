/*
 * Generic JSON envelope for API replies. Deserialization fills code, msg and data, but only the
 * data payload has an accessor.
 */
package com.garmera.company.base;

/**
 * Response envelope of every API call: {"code": "1", "msg": "...", "data": ...}.
 */
public class HttpDataResponse<T> {

    private String code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
