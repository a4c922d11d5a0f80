/*
 * Holds wheel divider settings; WheelPicker copies them into its own instance, and WheelView reads
 * them when a wheel is configured.
 */
package com.lorrevel.common_base.pickers.common;

import android.graphics.Color;

/**
 * Divider lines around the selected item of a wheel, and the item height.
 */
public class LineConfig {
    /**
     * 0 means the wheel keeps its own row height; only a positive value replaces it.
     */
    private int itemHeight = 0;
    private int color = Color.parseColor("#DDDDDD");
    /**
     * Ranges 0 to 255 and is applied to the divider paint after the color, so it overrides the
     * color's own alpha.
     */
    private int alpha = 255;

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }
}
