/**
 * Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): SharedPreferences by name
 * ("spUtils" by default), written with apply(). The preferences are looked up through Utils.getApp() on each call.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class SPUtils
{
    private static final Map<String, SPUtils> SP_UTILS_MAP = new HashMap<>();

    private final String spName;

    private SPUtils(String spName)
    {
        this.spName = spName;
    }

    public static SPUtils getInstance()
    {
        return getInstance("");
    }

    public static synchronized SPUtils getInstance(String spName)
    {
        if (spName == null || spName.trim().length() == 0)
        {
            spName = "spUtils";
        }
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null)
        {
            spUtils = new SPUtils(spName);
            SP_UTILS_MAP.put(spName, spUtils);
        }
        return spUtils;
    }

    private SharedPreferences sp()
    {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value)
    {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value)
    {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value)
    {
        sp().edit().putBoolean(key, value).apply();
    }

    /** "" when absent. */
    public String getString(String key)
    {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue)
    {
        return sp().getString(key, defaultValue);
    }

    /** -1 when absent. */
    public int getInt(String key)
    {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue)
    {
        return sp().getInt(key, defaultValue);
    }

    /** false when absent. */
    public boolean getBoolean(String key)
    {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue)
    {
        return sp().getBoolean(key, defaultValue);
    }

    public void remove(String key)
    {
        sp().edit().remove(key).apply();
    }

    public void clear()
    {
        sp().edit().clear().apply();
    }
}
