package com.jaldador.netword.utils;

import android.content.Context;
import android.content.Intent;

import com.android.common_utils.PreUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Helpers for requests to the game server.
 */
public class BusinessUtils {

    public static HashMap<String, Object> getHashMap() {
        return new HashMap<>();
    }

    public static Map<String, Object> getEmptyMap() {
        return new HashMap<>();
    }

    /**
     * Sign of a request's parameters: the MD5 (hex) of "key=value" pairs sorted by key and joined
     * with '&'; a "sign" already in the map is left out.
     */
    public static String checkSign(Map<String, Object> params) {
        StringBuilder text = new StringBuilder();
        // The copy leaves the caller's map untouched. Keys sort case-sensitively ("B" before "a"),
        // and a null key throws NullPointerException.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            // Values are appended through String.valueOf, so a null value becomes "null". Example:
            // {b=2, a=1, sign=x} signs "a=1&b=2".
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // %032x keeps the leading zeros BigInteger drops, giving exactly 32 lowercase hex
            // digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only turns the checked exception into
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the customer-service chat with the service account saved under the KF_* keys (the
     * same hand-over as CallPhoneDialog's chat row).
     */
    public static void jumpServiceAct(Context context) {
        PreUtils.init(context);
        Intent intent = new Intent();
        // Named as text, so moving or renaming the chat screen fails only at run time with
        // ActivityNotFoundException.
        intent.setClassName(context, "com.android.yz.ui.chat.ChatActivity");
        // The casts assume KF_ID was saved as an int and the others as strings; another saved type
        // throws ClassCastException.
        intent.putExtra("user_id", (int) PreUtils.get("KF_ID", -1));
        intent.putExtra("user_photo", (String) PreUtils.get("KF_PHOTO", ""));
        intent.putExtra("user_name", (String) PreUtils.get("KF_NAME", ""));
        intent.putExtra("user_type", "u_");
        // No FLAG_ACTIVITY_NEW_TASK is set, so context must be an activity.
        context.startActivity(intent);
    }
}
