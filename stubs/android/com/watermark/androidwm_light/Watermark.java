// Stand-in for com.watermark.androidwm_light.Watermark (androidwm-light, not on Maven Central):
// the background with the watermark image drawn on it with android.graphics (once, or tiled over the whole picture).
package com.watermark.androidwm_light;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.ImageView;

import com.watermark.androidwm_light.bean.WatermarkImage;

public class Watermark {
    private final Bitmap outputImage;

    Watermark(Bitmap background, WatermarkImage image, boolean tileMode) {
        outputImage = background.copy(Bitmap.Config.ARGB_8888, true);
        if (image == null) {
            return;
        }
        Canvas canvas = new Canvas(outputImage);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(image.getAlpha());
        Bitmap mark = image.getImage();
        float scale = (float) (outputImage.getWidth() * image.getSize() / mark.getWidth());
        float markWidth = mark.getWidth() * scale;
        float markHeight = mark.getHeight() * scale;
        float startX = (float) (outputImage.getWidth() * image.getPositionX());
        float startY = (float) (outputImage.getHeight() * image.getPositionY());
        for (float y = startY; y < outputImage.getHeight(); y += markHeight) {
            for (float x = startX; x < outputImage.getWidth(); x += markWidth) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                matrix.postRotate((float) image.getRotation(), markWidth / 2, markHeight / 2);
                matrix.postTranslate(x, y);
                canvas.drawBitmap(mark, matrix, paint);
                if (!tileMode) {
                    return;
                }
            }
        }
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }

    /** Shows the watermarked picture in the view (on the main thread). */
    public void setToImageView(ImageView target) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.setImageBitmap(outputImage);
        } else {
            target.post(() -> target.setImageBitmap(outputImage));
        }
    }
}
