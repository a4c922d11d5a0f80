/*
 * Gives typed access to the layout_date_range_picker layout: six WheelView children under a
 * LinearLayout root. The inflate overloads produce the tree and pass it to bind, which can also be
 * called on a tree that was already inflated. bind checks the six IDs in a fixed order and throws
 * on the first one missing, so a returned instance always holds all six wheels.
 */
package com.lorrevel.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.R;
import com.lorrevel.common_base.pickers.widget.WheelView;

public final class LayoutDateRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every wheel field is a WheelView, so each ID must map to that class or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView wvEndDay;

  @NonNull
  public final WheelView wvEndMonth;

  @NonNull
  public final WheelView wvLine;

  @NonNull
  public final WheelView wvStartDay;

  @NonNull
  public final WheelView wvStartMonth;

  @NonNull
  public final WheelView wvYear;

  private LayoutDateRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wvEndDay, @NonNull WheelView wvEndMonth, @NonNull WheelView wvLine,
      @NonNull WheelView wvStartDay, @NonNull WheelView wvStartMonth, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.wvEndDay = wvEndDay;
    this.wvEndMonth = wvEndMonth;
    this.wvLine = wvLine;
    this.wvStartDay = wvStartDay;
    this.wvStartMonth = wvStartMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes are not applied as LayoutParams
    // and the view starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout parameters, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateRangePickerBinding bind(@NonNull View rootView) {
    // Holds the ID of the wheel being looked up, so the exception names the first missing one; the
    // order is end day, end month, line, start day, start month, year, and a missing wv_line means
    // the start wheels and wv_year are never searched.
    int id;
    missingId: {
      id = R.id.wv_end_day;
      WheelView wvEndDay = rootView.findViewById(id);
      if (wvEndDay == null) {
        break missingId;
      }

      id = R.id.wv_end_month;
      WheelView wvEndMonth = rootView.findViewById(id);
      if (wvEndMonth == null) {
        break missingId;
      }

      id = R.id.wv_line;
      WheelView wvLine = rootView.findViewById(id);
      if (wvLine == null) {
        break missingId;
      }

      id = R.id.wv_start_day;
      WheelView wvStartDay = rootView.findViewById(id);
      if (wvStartDay == null) {
        break missingId;
      }

      id = R.id.wv_start_month;
      WheelView wvStartMonth = rootView.findViewById(id);
      if (wvStartMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = rootView.findViewById(id);
      if (wvYear == null) {
        break missingId;
      }

      // All six wheels were found; the cast of the root to LinearLayout throws ClassCastException
      // for any other root type.
      return new LayoutDateRangePickerBinding((LinearLayout) rootView, wvEndDay, wvEndMonth, wvLine,
          wvStartDay, wvStartMonth, wvYear);
    }
    // Maps the stored ID to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
