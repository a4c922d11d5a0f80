/*
 * Clips the ImageView's drawing to a circle centred in the view, with the shorter side as its
 * diameter, before the normal image drawing runs.
 */
package com.lorrevel.common_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn as a circle (every use is an avatar).
 */
public class NiceImageView extends AppCompatImageView {
    /**
     * Reused and reset on every draw, so onDraw allocates no Path.
     */
    private final Path path = new Path();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore limit the clip to the image drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
