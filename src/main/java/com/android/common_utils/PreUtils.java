package com.android.common_utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's preferences; init must run before get.
 */
public class PreUtils {

    private static final String FILE_NAME = "pre_utils";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Uses the application context, so the static field does not hold on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value of key, read as an int when defaultValue is an Integer, else as a String;
     * defaultValue when nothing is stored.
     */
    public static Object get(String key, Object defaultValue) {
        // Calling this before init throws NullPointerException. A null or String default reads a
        // String, and any other non-Integer default fails the cast.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }
}
