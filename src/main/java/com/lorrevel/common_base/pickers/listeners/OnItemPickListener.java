/*
 * Callback for a single-wheel pick, given the chosen index and the item at it.
 */
package com.lorrevel.common_base.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
