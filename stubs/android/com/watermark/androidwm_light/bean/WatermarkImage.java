// Stand-in for com.watermark.androidwm_light.bean.WatermarkImage (androidwm-light, not on Maven Central):
// a watermark picture with alpha, position (fractions of the background's width and height), rotation in degrees and
// size (fraction of the background's width).
package com.watermark.androidwm_light.bean;

import android.graphics.Bitmap;

public class WatermarkImage {
    private final Bitmap image;
    private int alpha = 255;
    private double positionX;
    private double positionY;
    private double rotation;
    private double size = 0.2;

    public WatermarkImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    public int getAlpha() {
        return alpha;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public double getRotation() {
        return rotation;
    }

    public double getSize() {
        return size;
    }

    public WatermarkImage setImageAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public WatermarkImage setPositionX(double positionX) {
        this.positionX = positionX;
        return this;
    }

    public WatermarkImage setPositionY(double positionY) {
        this.positionY = positionY;
        return this;
    }

    public WatermarkImage setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public WatermarkImage setSize(double size) {
        this.size = size;
        return this;
    }
}
