/*
 * Base class for the wheel pickers: it holds the style settings, builds one dialog on the first
 * show, and leaves the wheel area to makeCenterView and the confirm action to onSubmit. Settings
 * are read only while the dialog is built, so apart from the title they must be set before the
 * first show; later calls to show reuse the same dialog. createWheelView and wheelParams let
 * subclasses make wheels that carry the shared colors, divider and loop setting. Confirm dismisses
 * the dialog and then calls onSubmit, while cancel only dismisses.
 */
package com.lorrevel.common_base.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevel.common_base.pickers.common.LineConfig;
import com.lorrevel.common_base.pickers.widget.WheelView;

/**
 * A dialog with a top bar (cancel, title, confirm) above wheels made by the subclass.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    /**
     * This picker owns this instance; setLineConfig copies values into it, and wheels receive it
     * when they are created.
     */
    protected final LineConfig lineConfig = new LineConfig();
    private Dialog dialog;
    private TextView titleView;
    private int topPadding = 10;
    private int gravity = Gravity.BOTTOM;
    private int selectedTextColor = Color.parseColor("#0288CE");
    private int unSelectedTextColor = Color.parseColor("#999999");
    private boolean canLoop = false;
    private int backgroundRes = 0;
    private int topHeight = 40;
    private int topLineColor = Color.parseColor("#DDDDDD");
    private int topLineHeight = 1;
    private int cancelTextColor = Color.parseColor("#0288CE");
    private int cancelTextSize = 15;
    private int submitTextColor = Color.parseColor("#0288CE");
    private int submitTextSize = 15;
    /**
     * 0 means the picker wraps its content; a positive value fixes the window height in px.
     */
    private int height = 0;
    /**
     * When true, the wheels share the row width equally; otherwise each takes the width of its
     * content.
     */
    protected boolean weightEnable = false;
    /**
     * Kept so that a title set before show is applied when the top bar is built.
     */
    private CharSequence titleText = "";

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    /** Left and right padding of the top bar, in dp. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    public void setLineColor(int color) {
        lineConfig.setColor(color);
    }

    /**
     * Copies the fields rather than keeping the reference, so later changes to the given config do
     * not reach this picker.
     */
    public void setLineConfig(LineConfig config) {
        lineConfig.setItemHeight(config.getItemHeight());
        lineConfig.setColor(config.getColor());
        lineConfig.setAlpha(config.getAlpha());
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    /** Height of the top bar, in dp. */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    /** Height of the line under the top bar, in px. */
    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    /** In sp. */
    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    /** In sp. */
    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    /** Height of the whole picker, in px. */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Once the dialog exists, the label also updates at once.
     */
    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
     */
    protected int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the colors, divider and loop setting at creation, so setters called afterwards do not
     * reach wheels already made.
     */
    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextColor(unSelectedTextColor, selectedTextColor);
        wheelView.setLineConfig(lineConfig);
        wheelView.setCanLoop(canLoop);
        return wheelView;
    }

    /**
     * Zero width with weight 1 splits the row evenly among the weighted wheels.
     */
    protected LinearLayout.LayoutParams wheelParams() {
        return weightEnable
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView makeButton(String text, int color, int size) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public void show() {
        // Built only once, so makeCenterView runs once per picker and later calls show the same
        // views again.
        if (dialog == null) {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            if (backgroundRes != 0) {
                root.setBackgroundResource(backgroundRes);
            } else {
                root.setBackgroundColor(Color.WHITE);
            }

            LinearLayout topBar = new LinearLayout(activity);
            topBar.setOrientation(LinearLayout.HORIZONTAL);
            topBar.setGravity(Gravity.CENTER_VERTICAL);
            topBar.setPadding(dp(topPadding), 0, dp(topPadding), 0);
            TextView cancel = makeButton("取消", cancelTextColor, cancelTextSize);
            cancel.setOnClickListener(v -> dismiss());
            titleView = makeButton("", Color.BLACK, 15);
            titleView.setText(titleText);
            TextView submit = makeButton("确定", submitTextColor, submitTextSize);
            // dismiss runs before onSubmit, so the subclass callback fires after the picker has
            // started closing.
            submit.setOnClickListener(v -> {
                dismiss();
                onSubmit();
            });
            int barHeight = dp(topHeight);
            topBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
            topBar.addView(titleView, new LinearLayout.LayoutParams(0, barHeight, 1f));
            topBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
            root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            // topLineHeight is used as raw pixels, while topHeight goes through dp.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));

            View center = makeCenterView();
            // With a fixed height, the center takes the space left below the bar and line through
            // its weight; otherwise it wraps its content.
            root.addView(center, height > 0
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog = new Dialog(activity);
            // Window features must be requested before content is set, so this call comes before
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background and zero decor padding let the root fill the window
                // edge to edge.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setGravity(gravity);
                // Always full width; the height is fixed when height is set, otherwise it wraps.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
