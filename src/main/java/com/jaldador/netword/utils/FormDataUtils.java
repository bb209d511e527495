/*
 * Converts a map of form parameters into OkHttp request bodies under the same keys, each value
 * sent as text with the multipart/form-data type.
 */
package com.jaldador.netword.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FormDataUtils {

    public static Map<String, RequestBody> generateRequestBody(Map<String, Object> params) {
        Map<String, RequestBody> requestBodies = new HashMap<>();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            // A null value becomes an empty body instead of being dropped, so every key in params
            // is kept.
            requestBodies.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), params.get(key) == null ? "" : params.get(key).toString()));
        }
        return requestBodies;
    }
}
