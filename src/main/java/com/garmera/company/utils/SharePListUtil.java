/*
 * Saves and reads lists of strings in the preference file share_list_data, as one entry per item
 * plus a count. putStrListValue replaces a list, getStrListValue rebuilds it from the count, and
 * clear removes every list in the file. Writes use apply, so they reach disk in the background,
 * while later reads in the process already see them.
 */
package com.garmera.company.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores lists of strings in an own preference file: for a key, "key_size" holds the count and
 * "key_0", "key_1", ... the items.
 */
public class SharePListUtil {

    private static final String FILE_NAME = "share_list_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Replaces the list stored under the key.
     */
    public static void putStrListValue(Context context, String key, List<String> values) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // The old items are removed first; otherwise a shorter new list would leave stale keys
        // past its end. Example: an old size of 5 and a new list of 2 remove key_0 to key_4, then
        // write key_0, key_1 and key_size = 2.
        int oldSize = preferences.getInt(key + "_size", 0);
        for (int i = 0; i < oldSize; i++) {
            editor.remove(key + "_" + i);
        }
        // A null list is stored as size 0 and reads back as an empty list.
        int size = values == null ? 0 : values.size();
        editor.putInt(key + "_size", size);
        for (int i = 0; i < size; i++) {
            editor.putString(key + "_" + i, values.get(i));
        }
        editor.apply();
    }

    /**
     * @return a new, modifiable list; empty when nothing is stored
     */
    public static List<String> getStrListValue(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        int size = preferences.getInt(key + "_size", 0);
        List<String> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Missing items are skipped, so the result can be shorter than the stored size.
            String value = preferences.getString(key + "_" + i, null);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * Removes every list of this file.
     */
    public static void clear(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
