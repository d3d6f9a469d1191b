/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, app's modified fork, not served): year/month/day(/hour/minute/second) NumberPicker wheels within a date range; the chosen date goes to OnTimeSelectListener, the "长期" choice to LongtermListener. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;
    private final NumberPicker[] wheels = new NumberPicker[6];
    /** The value shown at row 0 of each wheel. */
    private final int[] firstValue = new int[6];
    private final int startYear, startMonth, startDay, endYear, endMonth, endDay;

    public TimePickerView(PickerOptions options) {
        super(options);
        LinearLayout row = initViews(options.longVisible && options.longtermListener != null);

        Calendar start = options.startDate != null ? (Calendar) options.startDate.clone() : date(1900, 0, 1);
        Calendar end = options.endDate != null ? (Calendar) options.endDate.clone() : date(2100, 11, 31);
        startYear = start.get(Calendar.YEAR);
        startMonth = start.get(Calendar.MONTH) + 1;
        startDay = start.get(Calendar.DAY_OF_MONTH);
        endYear = end.get(Calendar.YEAR);
        endMonth = end.get(Calendar.MONTH) + 1;
        endDay = end.get(Calendar.DAY_OF_MONTH);

        Calendar selected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (dayKey(selected) < dayKey(start)) {
            selected = start;
        } else if (dayKey(selected) > dayKey(end)) {
            selected = end;
        }

        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = newWheel(options.cyclic);
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        setRange(YEAR, startYear, endYear, selected.get(Calendar.YEAR));
        refreshMonths(selected.get(Calendar.MONTH) + 1);
        refreshDays(selected.get(Calendar.DAY_OF_MONTH));
        setRange(HOUR, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        setRange(MINUTE, 0, 59, selected.get(Calendar.MINUTE));
        setRange(SECOND, 0, 59, selected.get(Calendar.SECOND));

        // The months and days on offer follow the chosen year and month, within the range.
        wheels[YEAR].setOnValueChangedListener((p, o, n) -> {
            refreshMonths(value(MONTH));
            refreshDays(value(DAY));
        });
        wheels[MONTH].setOnValueChangedListener((p, o, n) -> refreshDays(value(DAY)));
        attach();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value(YEAR), value(MONTH) - 1, value(DAY), value(HOUR), value(MINUTE), value(SECOND));
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
        }
    }

    private void refreshMonths(int month) {
        int year = value(YEAR);
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        setRange(MONTH, min, max, month);
    }

    private void refreshDays(int day) {
        int year = value(YEAR);
        int month = value(MONTH);
        int daysInMonth = date(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = year == startYear && month == startMonth ? startDay : 1;
        int max = year == endYear && month == endMonth ? Math.min(endDay, daysInMonth) : daysInMonth;
        setRange(DAY, min, Math.max(min, max), day);
    }

    private void setRange(int wheel, int min, int max, int selected) {
        String label = mPickerOptions.labels != null && wheel < mPickerOptions.labels.length
                && mPickerOptions.labels[wheel] != null ? mPickerOptions.labels[wheel] : "";
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (min + i) + label;
        }
        firstValue[wheel] = min;
        setWheelItems(wheels[wheel], texts, selected - min, mPickerOptions.cyclic);
    }

    private int value(int wheel) {
        return firstValue[wheel] + wheels[wheel].getValue();
    }

    private static Calendar date(int year, int month0, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month0, day);
        return c;
    }

    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
