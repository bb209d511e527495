/*
 * Hands out a single Gson created when the class loads.
 */
package com.jaldador.netword.utils;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
