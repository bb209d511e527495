/*
 * Shows a short toast through ToastUtils, returning early on null or empty text so no blank toast
 * appears.
 */
package com.rensano.msh.utils;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;

public class MyToastUtils {
    public static void show(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ToastUtils.s(context, text);
    }
}
