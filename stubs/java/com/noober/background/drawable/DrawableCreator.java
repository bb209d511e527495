/*
 * Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background.drawable), which no
 * registry here serves. Its Builder collects a fill colour, corner radius and stroke and builds a
 * GradientDrawable (a rectangle) from them. Radius and stroke width are in pixels.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {
        private Integer solidColor;
        private float cornersRadius;
        private int strokeColor;
        private float strokeWidth;

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        /** A new rectangle GradientDrawable with the settings made so far. */
        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (solidColor != null) drawable.setColor(solidColor);
            if (cornersRadius > 0) drawable.setCornerRadius(cornersRadius);
            if (strokeWidth > 0) drawable.setStroke(Math.round(strokeWidth), strokeColor);
            return drawable;
        }
    }
}
