// Stand-in for com.watermark.androidwm_light.WatermarkBuilder (androidwm-light, not on Maven Central):
// takes the picture shown in an ImageView as background and the watermark image to draw on it.
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.watermark.androidwm_light.bean.WatermarkImage;

public class WatermarkBuilder {
    private final Bitmap background;
    private WatermarkImage watermarkImage;
    private boolean tileMode;

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, ImageView backgroundView) {
        Drawable drawable = backgroundView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return new WatermarkBuilder(((BitmapDrawable) drawable).getBitmap());
        }
        int width = Math.max(1, drawable == null ? backgroundView.getWidth() : drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable == null ? backgroundView.getHeight() : drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return new WatermarkBuilder(bitmap);
    }

    public WatermarkBuilder loadWatermarkImage(WatermarkImage image) {
        watermarkImage = image;
        return this;
    }

    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(background, watermarkImage, tileMode);
    }
}
