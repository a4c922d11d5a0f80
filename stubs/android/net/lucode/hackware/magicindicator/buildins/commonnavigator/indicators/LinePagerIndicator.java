// Stand-in for net.lucode.hackware.magicindicator...indicators.LinePagerIndicator (MagicIndicator, not on Maven
// Central): a rounded line of lineWidth (MODE_EXACTLY) centred under the selected title, in the first colour given.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Draws a rounded bar at the bottom, centred under the selected title, sliding there when a
 * duration and earlier centre exist.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_EXACTLY;
    private float lineWidth;
    private float roundRadius;
    private final float lineHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View title;
    private float centerX = -1;
    private ValueAnimator animator;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Never read, so the bar is always lineWidth wide; MagicIndicator sizes it by mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Only the first colour is used; MagicIndicator blends colours while scrolling.
     */
    public void setColors(int... colors) {
        paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPageSelected(View title, long duration, TimeInterpolator interpolator) {
        this.title = title;
        if (animator != null) {
            animator.cancel();
        }
        float target = title.getLeft() + title.getWidth() / 2f;
        if (duration <= 0 || centerX < 0) {
            centerX = -1;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(centerX, target).setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            centerX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) {
            return;
        }
        if (centerX < 0 || animator == null || !animator.isRunning()) {
            centerX = title.getLeft() + title.getWidth() / 2f;
        }
        float bottom = getHeight();
        canvas.drawRoundRect(new RectF(centerX - lineWidth / 2, bottom - lineHeight, centerX + lineWidth / 2, bottom),
                roundRadius, roundRadius, paint);
    }
}
