/*
 * Draws a vertical list of strings as a wheel, with scrollPos as the single source of position:
 * item i sits at i times itemHeight, and the selected index is scrollPos over itemHeight, rounded.
 * Dragging moves scrollPos directly, a fast release hands it to an OverScroller fling, and a slow
 * release or a tap animates to a row boundary. computeScroll drives both animations and snaps any
 * fraction left over. notifySelected compares against lastIndex so the listener hears only real
 * changes, while setItems resets lastIndex without notifying. With looping on, positions are
 * effectively unbounded and indexes wrap by the item count.
 */
package com.lorrevel.common_base.pickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.lorrevel.common_base.pickers.common.LineConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: drag or fling it, it settles on the item in the middle.
 */
public class WheelView extends View {
    /**
     * The measured height fits five rows: the selected row in the middle, with two above and two
     * below.
     */
    private static final int VISIBLE_COUNT = 5;

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first touch and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private OnItemSelectListener listener;
    private int itemHeight;
    private int selectedColor = Color.parseColor("#0288CE");
    private int unSelectedColor = Color.parseColor("#999999");
    private boolean canLoop = false;
    /**
     * The list offset in px at the middle line: 0 centers item 0, and itemHeight centers item 1.
     */
    private float scrollPos;
    private float lastY;
    private boolean dragging;
    /**
     * True while a fling runs, so that when the fling ends computeScroll moves on to the nearest
     * row instead of stopping between two.
     */
    private boolean settling;
    /**
     * Starts at -1 so the first real index differs from it.
     */
    private int lastIndex = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        itemHeight = dp(40);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        // Stops any running animation so it cannot overwrite the new position.
        scroller.forceFinished(true);
        settling = false;
        scrollPos = clampIndex(index) * itemHeight;
        // Records the new index as already known, so refilling the list does not fire the
        // listener.
        lastIndex = getSelectedIndex();
        // New items can change the widest text, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public List<String> getItems() {
        return items;
    }

    public void setSelectedIndex(int index) {
        scroller.forceFinished(true);
        settling = false;
        scrollPos = clampIndex(index) * itemHeight;
        // Unlike setItems, this notifies the listener when the index changed.
        notifySelected();
        invalidate();
    }

    public int getSelectedIndex() {
        if (items.isEmpty()) {
            return 0;
        }
        // With 110 px rows, scrollPos 160 gives round(1.45) = 1 and 170 gives 2; with looping and
        // 5 items, an index of -1 wraps to floorMod(-1, 5) = 4.
        int index = Math.round(scrollPos / itemHeight);
        return canLoop ? Math.floorMod(index, items.size()) : Math.max(0, Math.min(items.size() - 1, index));
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(getSelectedIndex());
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int unSelectedColor, int selectedColor) {
        this.unSelectedColor = unSelectedColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        // Moves the position back onto the current index, so a looped position far from 0 becomes
        // a plain one.
        scrollPos = getSelectedIndex() * itemHeight;
        invalidate();
    }

    public void setLineConfig(LineConfig config) {
        // The index is read before itemHeight changes, so the same item stays centered under the
        // new height.
        int index = getSelectedIndex();
        if (config.getItemHeight() > 0) {
            itemHeight = config.getItemHeight();
        }
        linePaint.setColor(config.getColor());
        linePaint.setAlpha(config.getAlpha());
        scrollPos = index * itemHeight;
        requestLayout();
        invalidate();
    }

    private int clampIndex(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private float minPos() {
        // Looping uses huge but finite bounds; halving them keeps the int casts passed to the
        // scroller in range.
        return canLoop ? Integer.MIN_VALUE / 2f : 0;
    }

    private float maxPos() {
        // Without looping, the last item can be centered but not scrolled past; 5 items of 110 px
        // give 440.
        return canLoop ? Integer.MAX_VALUE / 2f : Math.max(0, items.size() - 1) * itemHeight;
    }

    private void notifySelected() {
        int index = getSelectedIndex();
        if (index != lastIndex) {
            lastIndex = index;
            if (listener != null && !items.isEmpty()) {
                listener.onSelected(index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, textPaint.measureText(item));
        }
        // The widest item plus a 32 dp margin and padding, limited by the parent's spec through
        // resolveSize.
        int width = resolveSize((int) textWidth + dp(32) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (!items.isEmpty()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The offset from a row's center to its text baseline, which centers the text
            // vertically on y.
            float baseline = -(fm.ascent + fm.descent) / 2f;
            // One extra row on each side, so rows only partly visible at the edges are still
            // drawn.
            int first = (int) Math.floor((scrollPos - centerY) / itemHeight) - 1;
            int last = (int) Math.ceil((scrollPos + centerY) / itemHeight) + 1;
            for (int i = first; i <= last; i++) {
                if (!canLoop && (i < 0 || i >= items.size())) {
                    continue;
                }
                // Row i's center in view coordinates; when scrollPos equals i times itemHeight, it
                // lands on centerY.
                float y = centerY + i * itemHeight - scrollPos;
                float distance = Math.abs(y - centerY);
                // Only the row within half a row of the center gets the selected color.
                textPaint.setColor(distance < itemHeight / 2f ? selectedColor : unSelectedColor);
                // floorMod maps looped indexes onto real items; without looping, i is already in
                // range here.
                canvas.drawText(items.get(Math.floorMod(i, items.size())), centerX, y + baseline, textPaint);
            }
        }
        // The two lines bound the middle row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no items lets touches go to the parent.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                dragging = false;
                lastY = event.getY();
                // Stops scrolling parents from taking over the gesture once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up, which scrolls toward later items.
                float dy = lastY - event.getY();
                // Moves within touchSlop count as a tap, not a drag.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // lastY stays at the down point until dragging starts, so the first drag step
                    // also applies the distance covered inside the slop.
                    lastY = event.getY();
                    scrollPos = Math.max(minPos(), Math.min(maxPos(), scrollPos + dy));
                    notifySelected();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in px per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because a downward finger lowers scrollPos; the
                    // bounds keep the fling within the list's range.
                    scroller.fling(0, (int) scrollPos, 0, (int) -velocity, 0, 0, (int) minPos(), (int) maxPos());
                    settling = true;
                    postInvalidateOnAnimation();
                } else if (dragging) {
                    settle();
                } else {
                    // a tap on an item above or below the middle turns the wheel to it
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scrollToPos(Math.round(scrollPos / itemHeight + steps) * (float) itemHeight);
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Both a fall-through from up and a real cancel reach this point; only a cancel
                // settles here, because up has already chosen its action.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    settle();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void settle() {
        // Moves to the nearest row boundary; with 110 px rows, scrollPos 160 goes to 110.
        scrollToPos(Math.round(scrollPos / itemHeight) * (float) itemHeight);
    }

    private void scrollToPos(float target) {
        // Clamped so that a tap beyond either end, or a settle, stays within the range.
        target = Math.max(minPos(), Math.min(maxPos(), target));
        scroller.forceFinished(true);
        // A 200 ms animation onto a row boundary, so no further settle is needed when it ends and
        // settling is cleared.
        scroller.startScroll(0, (int) scrollPos, 0, (int) (target - scrollPos), 200);
        settling = false;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // On each frame of an animation, the scroller's position becomes scrollPos and the
        // listener hears index changes.
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            notifySelected();
            postInvalidateOnAnimation();
        } else if (settling) {
            settling = false;
            settle();
        } else if (scrollPos % itemHeight != 0 && !dragging) {
            scrollPos = Math.round(scrollPos / itemHeight) * (float) itemHeight;
            notifySelected();
            invalidate();
        }
    }
}
