/*
 * Stand-in for Chuanglan's ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no
 * registry here serves. The look of the carrier's sign-in page, set through the Builder. The
 * stand-in never shows that page (see OneKeyLoginManager), so the settings are only kept.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

/**
 * Setters store each value on the Builder and return it for chaining, and build() wraps that same
 * Builder rather than copying its fields, so setters called after build() still change the built
 * config; no code here reads any setting back.
 */
public class ShanYanUIConfig {

    private final Builder settings;

    private ShanYanUIConfig(Builder settings) {
        this.settings = settings;
    }

    public static class Builder {
        private Drawable authBackground;
        private boolean backPressedAvailable;
        private boolean lightColor;
        private boolean fitsSystemWindows;
        private boolean logoHidden;
        private String logBtnText;
        private int logBtnTextColor;
        private int logBtnBackgroundColor;
        private int logBtnOffsetBottomY;
        private int sloganOffsetBottomY;
        private int numFieldOffsetBottomY;
        private int numberColor;
        private int numberSize;

        public Builder setAuthBGImgPath(Drawable background) {
            authBackground = background;
            return this;
        }

        public Builder setBackPressedAvailable(boolean available) {
            backPressedAvailable = available;
            return this;
        }

        public Builder setLightColor(boolean light) {
            lightColor = light;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            fitsSystemWindows = fits;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            logoHidden = hidden;
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnBackgroundColor(int color) {
            logBtnBackgroundColor = color;
            return this;
        }

        public Builder setLogBtnOffsetBottomY(int offsetDp) {
            logBtnOffsetBottomY = offsetDp;
            return this;
        }

        public Builder setSloganOffsetBottomY(int offsetDp) {
            sloganOffsetBottomY = offsetDp;
            return this;
        }

        public Builder setNumFieldOffsetBottomY(int offsetDp) {
            numFieldOffsetBottomY = offsetDp;
            return this;
        }

        public Builder setNumberColor(int color) {
            numberColor = color;
            return this;
        }

        public Builder setNumberSize(int sizeSp) {
            numberSize = sizeSp;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
