/*
 * EditText that refuses emoji input. Every constructor installs an input filter that drops a whole
 * insertion when any character in it is a surrogate or an other-symbol character, and that shows a
 * short toast when it does. The static containsEmoji gives a separate check for whole strings,
 * based on code-unit ranges rather than character types.
 */
package com.android.commonui.weight;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

public class EmojiEditText extends EditText {
    private String inputAfterText;
    private boolean resetText;
    private int cursorPos;
    private Context mContext;

    public EmojiEditText(Context context) {
        super(context);
        mContext = context;
        initEditText();
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initEditText();
    }

    private void initEditText() {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Checks only the inserted range from start to end; text already in dest is not
                // examined.
                for (int index = start; index < end; index++) {
                    final int type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        Toast.makeText(mContext, "暂不支持输入表情符号", Toast.LENGTH_SHORT).show();
                        // Returning "" discards the entire insertion, including valid characters
                        // typed or pasted along with the symbol.
                        return "";
                    }
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, so filters installed earlier, such as a
        // length limit from XML, no longer apply.
        setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * Returns true as soon as one character falls outside the ranges accepted by isNonEmojiCharacter.
     */
    public static boolean containsEmoji(String source) {
        // Each char is a UTF-16 code unit, so a character outside the Basic Multilingual Plane
        // appears as two surrogate units; an empty string returns false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isNonEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isNonEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to 0xFFFD. The
        // surrogate range 0xD800 to 0xDFFF lies between these, so 'A' (0x41) passes while a high
        // surrogate such as 0xD83D does not.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

}
