/*
 * Keeps a selected year, month and day inside a start-to-end range and shows them as three wheels
 * whose lists shrink at the edges of the range. Each setter stores its values and calls clamp,
 * which pulls the year, then the month, then the day into bounds that depend on the values before
 * them. When a wheel turns, its index is turned back into a value by adding the list's first
 * value; clamp then runs again and the wheels below are refilled. Confirm gives the zero-padded
 * strings to the date listener, and wheel moves go to the optional wheel listener.
 */
package com.lorrevel.common_base.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrevel.common_base.pickers.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheels within a range; the values handed out are zero-padded ("2021", "03", "07").
 */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    /**
     * The default range runs from 2010-01-01 to 2030-12-31; months are 1-based everywhere in this
     * class.
     */
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int year, month, day;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private WheelView monthView;
    private WheelView dayView;

    public DatePicker(Activity activity) {
        super(activity);
        // Starts on today's date, pulled into the range.
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // Calendar months are 0-based, so adding 1 gives 1 to 12.
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        clamp();
    }

    /**
     * Each call clamps the selection against the range as it stands, and a later, wider range does
     * not restore it; for example, ending the range in 2020 moves a 2025 selection to 2020, and
     * that stays even if the end later goes back to 2030. Set the range before setSelectedItem.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        clamp();
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        clamp();
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        clamp();
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return pad(month);
    }

    public String getSelectedDay() {
        return pad(day);
    }

    private static String pad(int value) {
        // Locale.US keeps ASCII digits whatever the device locale is; 3 becomes "03" and 12 stays
        // "12".
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * In the start year the month list begins at startMonth; every other year begins at January.
     */
    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    /**
     * The day list starts after 1 only in the exact start year and month.
     */
    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    /**
     * Gets the month length from Calendar, capped by endDay only in the end year and month;
     * February 2024 gives 29 and February 2023 gives 28.
     */
    private int maxDay() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's time fields, so set() lands exactly on the first of the month.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    /**
     * Month bounds depend on the year, and day bounds on the year and month, so each field is
     * clamped after the ones it depends on. For example, with the range ending 2030-06-15, a
     * selection of 2031-08-20 becomes 2030, then 6, then 15.
     */
    private void clamp() {
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(minMonth(), Math.min(maxMonth(), month));
        day = Math.max(minDay(), Math.min(maxDay(), day));
    }

    /**
     * Both ends are included; numbers(1, 3, true) gives "01", "02", "03".
     */
    private static List<String> numbers(int from, int to, boolean padded) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(padded ? pad(i) : String.valueOf(i));
        }
        return list;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        WheelView yearView = createWheelView();
        monthView = createWheelView();
        dayView = createWheelView();
        // Each wheel's index is its value minus the first value in its list; year 2024 in a range
        // starting 2010 is index 14.
        yearView.setItems(numbers(startYear, endYear, false), year - startYear);
        monthView.setItems(numbers(minMonth(), maxMonth(), true), month - minMonth());
        dayView.setItems(numbers(minDay(), maxDay(), true), day - minDay());
        layout.addView(yearView, wheelParams());
        layout.addView(monthView, wheelParams());
        layout.addView(dayView, wheelParams());

        // A new year can move both the month and day bounds; clamp keeps the current month and day
        // where they are still valid and pulls them in otherwise, then both lower wheels are
        // rebuilt around them.
        yearView.setOnItemSelectListener(index -> {
            year = startYear + index;
            clamp();
            monthView.setItems(numbers(minMonth(), maxMonth(), true), month - minMonth());
            dayView.setItems(numbers(minDay(), maxDay(), true), day - minDay());
            if (onWheelListener != null) {
                onWheelListener.onYearWheeled(index, getSelectedYear());
            }
        });
        // Only the day bounds depend on the month, so only the day wheel is refilled.
        monthView.setOnItemSelectListener(index -> {
            month = minMonth() + index;
            clamp();
            dayView.setItems(numbers(minDay(), maxDay(), true), day - minDay());
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(index, getSelectedMonth());
            }
        });
        dayView.setOnItemSelectListener(index -> {
            // No clamp is needed here, because the index comes from a list already built within
            // the bounds.
            day = minDay() + index;
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(index, getSelectedDay());
            }
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
