/*
 * Makes an EditText into a six-box numeric password field. The constructor allows at most six
 * digits and hides the cursor and background. onDraw paints six bordered boxes and a dot in each
 * box that has a character, instead of the text.
 */
package com.lorrevel.common_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText for a 6-digit password: six boxes, a dot in each box that holds a digit.
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        dotPaint.setColor(Color.BLACK);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter keeps the text at six chars or fewer, so count in onDraw never exceeds
        // LENGTH; it replaces any filters set from XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke so the border, which is centred on the rect edge, stays inside
        // the view; at density 3, half is 1.5 and a 300px-wide view gives boxes (300 - 3) / 6 =
        // 49.5px wide.
        float half = borderPaint.getStrokeWidth() / 2;
        float boxWidth = (getWidth() - half * 2) / LENGTH;
        float height = getHeight();
        // super.onDraw is not called, so only the boxes and dots appear, never the text.
        int count = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            float left = half + i * boxWidth;
            canvas.drawRect(left, half, left + boxWidth, height - half, borderPaint);
            if (i < count) {
                // The dot radius is an eighth of the box's smaller side, e.g. 6.19px for a 49.5 by
                // 90 box.
                canvas.drawCircle(left + boxWidth / 2, height / 2, Math.min(boxWidth, height) / 8, dotPaint);
            }
        }
    }
}
