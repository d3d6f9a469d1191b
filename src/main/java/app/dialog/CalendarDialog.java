/*
 * Full-width, bottom-anchored date range picker that wraps a CalendarSelectView and reports the
 * confirmed range through DateRangeListener as two dash-separated strings. onCreate sizes the
 * window, initCalendar parses the optional default, start and end strings and primes the view, and
 * bindCallback connects the view's confirm callback to the calendarCallback field. An empty pair
 * of strings is reported when nothing usable was chosen. The listener is read only at
 * confirmation, so onOnclickListener may be called at any time before that.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.obvetor.shouft.merchants.R;

import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;

import app.calendar.CalendarCallback;
import app.util.DateUtils;

import java.util.Calendar;

// 日历弹窗
public class CalendarDialog extends Dialog {

    /**
     * Set only by the constructor that takes a default date. When it is empty, initCalendar falls
     * back to its fixed start date.
     */
    public String defaultDate;
    public String startDate;
    public String endDate;
    /**
     * Passed straight to setNitCrossMonth when the calendar is built.
     */
    public boolean crossMonth;

    public DateRangeListener dateListener;

    public CalendarSelectView calendarView;

    public CalendarDialog(Context context, String startDate, String endDate, boolean crossMonth, int themeResId) {
        super(context, themeResId);
        this.startDate = startDate;
        this.endDate = endDate;
        this.crossMonth = crossMonth;
    }

    public CalendarDialog(Context context, String startDateStr, String endDateStr, String defaultDate, boolean crossMonth, int themeResId) {
        super(context, themeResId);
        this.startDate = startDateStr;
        this.endDate = endDateStr;
        this.crossMonth = crossMonth;
        this.defaultDate = defaultDate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427551);
        setCanceledOnTouchOutside(true);

        // Copying the current attributes first means only the width, height and gravity are
        // changed.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        getWindow().setWindowAnimations(2131820859);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(layoutParams);

        initCalendar();
        bindCallback();
    }

    /**
     * This must run after initCalendar, because that method is what looks up calendarView.
     */
    public final void bindCallback() {
        // 选择日历回调
        calendarView.setConfirmCallback(calendarCallback);
    }

    // 初始化日历
    public final void initCalendar() {
        // endCalendar stays at the current moment. startCalendar is moved to the default date but
        // keeps the current time of day, because set(year, month, day) leaves the time fields
        // alone.
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        calendarView = findViewById(R.id.calendar_select);

        // 设置能否跨月选择日期
        calendarView.setNitCrossMonth(crossMonth);

        // 如果没有默认日期就设置2022年7月1日
        if (TextUtils.isEmpty(defaultDate)) {
            startCalendar.set(2022, 6, 1);
        } else {
            // The default is read as three dash-separated numbers, year then month then day, and
            // must have that shape or the parse throws. The month is reduced by one because
            // Calendar months count from zero, so a middle part of 7 becomes 6.
            startCalendar.set(Integer.parseInt(defaultDate.split("-")[0]),
                    Integer.parseInt(defaultDate.split("-")[1]) - 1,
                    Integer.parseInt(defaultDate.split("-")[2]));
        }

        // 判断是否有传开始日期和结束日期
        if (!TextUtils.isEmpty(startDate)
                && !TextUtils.isEmpty(endDate)) {

            int startYear = 0, startMonth = 0, startDay = 0, endYear = 0, endMonth = 0, endDay = 0;
            // A string that does not split into exactly three parts leaves its three values at
            // zero, so after the shift below its month becomes -1.
            if (startDate.split("-").length == 3) {
                startYear = Integer.parseInt(startDate.split("-")[0]);
                startMonth = Integer.parseInt(startDate.split("-")[1]);
                startDay = Integer.parseInt(startDate.split("-")[2]);
            }

            if (endDate.split("-").length == 3) {
                endYear = Integer.parseInt(endDate.split("-")[0]);
                endMonth = Integer.parseInt(endDate.split("-")[1]);
                endDay = Integer.parseInt(endDate.split("-")[2]);
            }

            // Months are shifted down by one here, matching the one that the callback adds back to
            // b when it formats the result.
            DayTimeEntity startEntity = new DayTimeEntity(startYear, startMonth - 1, startDay, -1, -1);
            DayTimeEntity endEntity = new DayTimeEntity(endYear, endMonth - 1, endDay, -1, -1);

            calendarView.n(startCalendar, endCalendar, startEntity, endEntity, false);
        } else {
            // With no start or end range supplied, today's date from DateUtils is used for both
            // ends, and the last argument is true rather than false.
            DayTimeEntity time = new DayTimeEntity(Integer.parseInt(DateUtils.getCurrentYear()),
                    Integer.parseInt(DateUtils.getCurrentMonth()) - 1,
                    Integer.parseInt(DateUtils.getCurrentDay()), -1, -1);

            calendarView.n(startCalendar, endCalendar, time, time, true);
        }

    }

    public void onOnclickListener(DateRangeListener dateListener) {
        this.dateListener = dateListener;
    }

    // 日历选择监听
    public CalendarCallback calendarCallback = new CalendarCallback() {
        @Override
        public void onDaySelected(DayTimeEntity entity) {

        }

        @Override
        public void onRangeConfirmed(DayTimeEntity startTime, DayTimeEntity endTime) {
            if (dateListener != null) {
                // When all six values are zero, the selection is treated as empty and an empty
                // pair is reported at the end. A zero c on the start also gives the empty pair.
                if (startTime.c != 0 || startTime.b != 0 || startTime.a != 0
                        || endTime.c != 0 || endTime.b != 0 || endTime.a != 0) {
                    if (startTime.c == 0) {
                        dateListener.onDatesSelected("", "");
                        return;
                    }
                    String startSelYear = "" + startTime.c;
                    String startSelMonth = "" + (startTime.b + 1);
                    String startSelDay = "" + startTime.a;

                    // Single-digit parts get a leading zero. For example, b of 2 becomes "03" and
                    // a of 5 becomes "05", so the result reads c-03-05.
                    if (startSelMonth.length() == 1) {
                        startSelMonth = "0" + startSelMonth;
                    }

                    if (startSelDay.length() == 1) {
                        startSelDay = "0" + startSelDay;
                    }

                    String endSelYear = "" + endTime.c;
                    String endSelMonth = "" + (endTime.b + 1);
                    String endSelDay = "" + endTime.a;

                    if (endSelMonth.length() == 1) {
                        endSelMonth = "0" + endSelMonth;
                    }
                    if (endSelDay.length() == 1) {
                        endSelDay = "0" + endSelDay;
                    }

                    String selectStartTime = startSelYear + "-" + startSelMonth
                            + "-" + startSelDay;

                    String selectEndTime = endSelYear + "-" + endSelMonth
                            + "-" + endSelDay;

                    dateListener.onDatesSelected(selectStartTime, selectEndTime);
                    return;
                }

                dateListener.onDatesSelected("", "");
            }
        }

        // Closing from inside the calendar view dismisses this dialog without calling the
        // listener.
        @Override
        public void close() {
            dismiss();
        }
    };

    public interface DateRangeListener {
        void onDatesSelected(String startDate, String endDate);
    }
}
