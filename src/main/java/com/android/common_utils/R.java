package com.android.common_utils;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_333333 = 0x7f060038;
        public static final int color_f4 = 0x7f06035c;
        public static final int white = 0x7f06035b;

        private color() {
        }
    }
}
