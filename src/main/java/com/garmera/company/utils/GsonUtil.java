/*
 * Parses JSON strings into objects of a given class, using one Gson instance shared by all
 * callers.
 */
package com.garmera.company.utils;

import com.google.gson.Gson;

/**
 * JSON conversion with one shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T strToObj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
