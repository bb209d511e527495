package com.android.common_utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app in a private preferences file; init() must run before get().
 */
public class PreUtils {

    private static final String FILE_NAME = "pre_utils";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * The stored value of key, read with the type of defaultObject; defaultObject when none is
     * stored.
     */
    public static Object get(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return preferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return preferences.getLong(key, (Long) defaultObject);
        } else {
            return preferences.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
    }
}
