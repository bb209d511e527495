/*
 * Limits how many digits can follow the decimal point in a text field by cutting the incoming
 * characters once an edit after the point would exceed the limit.
 */
package com.android.commonui.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数位数的输入过滤器
 */
public class LengthFilter implements InputFilter {
    /**
     * Maximum number of digits allowed after the decimal point.
     */
    private int decimal_length;

    public LengthFilter(int decimal_length) {
        this.decimal_length = decimal_length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // An empty source is a deletion; returning null keeps the edit unchanged.
        if ("".equals(source.toString())) {
            return null;
        }
        String dValue = dest.toString();
        // Before a point is typed, or when the text ends in the point, split yields a single part
        // and no limit applies.
        String[] valueStrings = dValue.split("\\.");
        // Only input after the decimal point counts against the decimal places.
        if (valueStrings.length > 1 && dstart > dValue.indexOf(".")) {
            //加1 计入正在输入的字符
            int diff = valueStrings[1].length() + 1 - decimal_length;
            // Example with decimal_length 2: dest 3.14 and a typed 5 after the point give diff
            // 2+1-2 = 1, so the source is cut to nothing and the key press is rejected; with dest
            // 3.1 diff is 0 and the 5 is accepted.
            if (diff > 0) {
                return source.subSequence(start, end - diff);
            }
        }
        return null;
    }
}
