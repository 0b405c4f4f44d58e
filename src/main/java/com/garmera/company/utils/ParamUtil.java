/*
 * Starts the parameter map of a request, adding the stored login token when there is one.
 */
package com.garmera.company.utils;

import android.util.ArrayMap;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Common request parameters every presenter starts from.
 */
public class ParamUtil {

    /**
     * @return a new map holding "token" (the stored SP_TOKEN) when the user has one
     */
    public static ArrayMap<String, String> getParam() {
        ArrayMap<String, String> params = new ArrayMap<>();
        String token = SPUtils.getInstance().getString("SP_TOKEN");
        // A missing or empty token leaves the map empty, so requests made while logged out carry
        // no token key.
        if (!StringUtils.isEmpty(token)) {
            params.put("token", token);
        }
        return params;
    }
}
