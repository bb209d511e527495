/*
 * Checks that FormDataUtils.generateRequestBody turns a map of parameters into one
 * multipart/form-data text part per key. A string keeps its UTF-8 text, the integer 2 is written
 * as "2", and a null value becomes an empty body.
 */
package com.jaldador.netword.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

public class FormDataUtilsTest {

    @Test
    public void everyKeyBecomesATextPartAndNullAnEmptyOne() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("content", "画面卡住");
        params.put("type", 2);
        params.put("img", null);
        Map<String, RequestBody> parts = FormDataUtils.generateRequestBody(params);
        // Equal key sets show that no key is dropped, including the one whose value is null.
        assertEquals(params.keySet(), parts.keySet());
        assertEquals("multipart/form-data", parts.get("content").contentType().type() + "/" + parts.get("content").contentType().subtype());
        assertEquals("画面卡住", text(parts.get("content")));
        assertEquals("2", text(parts.get("type")));
        assertEquals("", text(parts.get("img")));
    }

    /**
     * Reads a body by writing it into an okio Buffer and decoding the bytes as UTF-8, so the
     * non-ASCII content can be compared as a string.
     */
    private static String text(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
