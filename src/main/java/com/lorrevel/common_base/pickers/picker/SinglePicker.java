/*
 * Shows one wheel listing each item as String.valueOf text and remembers the index the user turns
 * to; confirm passes that index and the item at it to the listener. Arrays.asList wraps the array
 * without copying it, so element changes made before the wheel is built show up in it.
 */
package com.lorrevel.common_base.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrevel.common_base.pickers.listeners.OnItemPickListener;
import com.lorrevel.common_base.pickers.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One wheel over an array; items are shown by their toString().
 */
public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex = 0;
    private int itemWidth = 0;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, T[] items) {
        super(activity);
        this.items = Arrays.asList(items);
    }

    /**
     * An out-of-range index is ignored and the previous choice stays; on an empty array every call
     * is ignored and the index stays 0.
     */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    /** Width of the wheel, in px. */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView wheelView = createWheelView();
        List<String> names = new ArrayList<>();
        for (T item : items) {
            // String.valueOf shows "null" for a null item instead of throwing.
            names.add(String.valueOf(item));
        }
        wheelView.setItems(names, selectedIndex);
        // The wheel reports only changed positions, so selectedIndex keeps the preset value until
        // the user moves the wheel.
        wheelView.setOnItemSelectListener(index -> selectedIndex = index);
        layout.addView(wheelView, new LinearLayout.LayoutParams(
                itemWidth > 0 ? itemWidth : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    protected void onSubmit() {
        // The empty check avoids get(0) on an empty list.
        if (onItemPickListener != null && !items.isEmpty()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
