/* Stand-in for CalendarSelectView (com.rich.library fork, not served): a scrolling list of month grids between the given dates; tap a start day then an end day, then 确定 confirms the range, 取消 closes. */
package com.rich.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarSelectView extends LinearLayout {
    private static final int ACCENT = 0xFF3D7FFF;
    private static final int RANGE = 0x333D7FFF;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView titleView;
    private final RecyclerView monthList;
    private final List<int[]> months = new ArrayList<>();
    private CalendarCallback callback;
    private boolean crossMonth = true;
    private int minKey;
    private int maxKey;
    private DayTimeEntity start;
    private DayTimeEntity end;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerText(context, "取消", Color.GRAY);
        cancel.setOnClickListener(v -> {
            if (callback != null) {
                callback.close();
            }
        });
        titleView = headerText(context, "选择日期", Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = headerText(context, "确定", ACCENT);
        confirm.setOnClickListener(v -> confirm());
        header.addView(cancel);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirm);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView t = new TextView(context);
            t.setText(w);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.GRAY);
            week.addView(t, new LayoutParams(0, dp(32), 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthList = new RecyclerView(context);
        monthList.setLayoutManager(new LinearLayoutManager(context));
        monthList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                MonthView view = new MonthView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                int[] ym = months.get(position);
                ((MonthView) holder.itemView).setMonth(ym[0], ym[1], position);
            }

            @Override
            public int getItemCount() {
                return months.size();
            }
        });
        addView(monthList, new LayoutParams(LayoutParams.MATCH_PARENT, dp(360)));
    }

    public void setConfirmCallback(CalendarCallback callback) {
        this.callback = callback;
    }

    /** Whether a range may run from one month into another; when not, an end day in another month starts a new range. */
    public void setNitCrossMonth(boolean crossMonth) {
        this.crossMonth = crossMonth;
    }

    /**
     * The fork's setCalendarRange: shows the months from {@code startCal} to {@code endCal} (days
     * outside them cannot be picked) and preselects {@code selStart}..{@code selEnd}; an entity
     * with year 0 or a negative month is taken as no preselection. The last argument (true when
     * CalendarDialog preselects today for lack of a range) has no recoverable meaning and changes
     * nothing here.
     */
    public void n(Calendar startCal, Calendar endCal, DayTimeEntity selStart, DayTimeEntity selEnd, boolean defaultSelection) {
        int a = keyOf(startCal);
        int b = keyOf(endCal);
        minKey = Math.min(a, b);
        maxKey = Math.max(a, b);
        months.clear();
        int y = minKey / 10000;
        int m = minKey / 100 % 100;
        while (y * 100 + m <= maxKey / 100) {
            months.add(new int[]{y, m});
            if (++m > 11) {
                m = 0;
                y++;
            }
        }
        start = valid(selStart) ? selStart : null;
        end = start != null && valid(selEnd) && selEnd.key() >= start.key() ? selEnd : null;
        monthList.getAdapter().notifyDataSetChanged();
        int scrollTo = months.size() - 1;
        if (start != null) {
            for (int i = 0; i < months.size(); i++) {
                if (months.get(i)[0] == start.c && months.get(i)[1] == start.b) {
                    scrollTo = i;
                }
            }
        }
        if (scrollTo >= 0) {
            monthList.scrollToPosition(scrollTo);
        }
        updateTitle();
    }

    private void onDayTapped(int year, int month0, int day, int monthPosition) {
        DayTimeEntity tapped = new DayTimeEntity(year, month0, day, monthPosition, day);
        if (start == null || end != null || tapped.key() < start.key()
                || (!crossMonth && (tapped.c != start.c || tapped.b != start.b))) {
            start = tapped;
            end = null;
        } else {
            end = tapped;
        }
        monthList.getAdapter().notifyDataSetChanged();
        updateTitle();
        if (callback != null) {
            callback.onDaySelected(tapped);
        }
    }

    /** Reports the range (a lone start day counts as a one-day range, nothing picked as all zeros) and closes. */
    private void confirm() {
        if (callback == null) {
            return;
        }
        DayTimeEntity from = start != null ? start : new DayTimeEntity(0, 0, 0, -1, -1);
        DayTimeEntity to = end != null ? end : start != null ? start : new DayTimeEntity(0, 0, 0, -1, -1);
        callback.onRangeConfirmed(from, to);
        callback.close();
    }

    private void updateTitle() {
        if (start == null) {
            titleView.setText("选择日期");
        } else if (end == null) {
            titleView.setText(format(start) + " 至 请选择");
        } else {
            titleView.setText(format(start) + " 至 " + format(end));
        }
    }

    private static String format(DayTimeEntity e) {
        return e.c + "-" + (e.b + 1) + "-" + e.a;
    }

    private static boolean valid(DayTimeEntity e) {
        return e != null && e.c > 0 && e.b >= 0 && e.b <= 11 && e.a > 0;
    }

    private static int keyOf(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private TextView headerText(Context context, String text, int color) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setPadding(dp(16), 0, dp(16), 0);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return t;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One month: its title, then the days in a seven-column grid starting on Sunday. */
    private final class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int titleHeight = dp(40);
        private final int cellHeight = dp(44);
        private int year;
        private int month;
        private int position;
        private int firstColumn;
        private int days;

        MonthView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setMonth(int year, int month, int position) {
            this.year = year;
            this.month = month;
            this.position = position;
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, 1);
            firstColumn = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private int rows() {
            return (firstColumn + days + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), titleHeight + rows() * cellHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(15));
            paint.setFakeBoldText(true);
            canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, titleHeight * 0.65f, paint);
            paint.setFakeBoldText(false);
            int startKey = start == null ? -1 : start.key();
            int endKey = end == null ? -1 : end.key();
            for (int day = 1; day <= days; day++) {
                int cell = firstColumn + day - 1;
                float left = (cell % 7) * cellWidth;
                float top = titleHeight + (cell / 7) * cellHeight;
                int key = year * 10000 + month * 100 + day;
                boolean isEdge = key == startKey || key == endKey;
                boolean inRange = endKey > 0 && key > startKey && key < endKey;
                int textColor = key < minKey || key > maxKey ? Color.LTGRAY : Color.BLACK;
                if (isEdge) {
                    paint.setColor(ACCENT);
                    canvas.drawRect(left + 2, top + 2, left + cellWidth - 2, top + cellHeight - 2, paint);
                    textColor = Color.WHITE;
                } else if (inRange) {
                    paint.setColor(RANGE);
                    canvas.drawRect(left, top + 2, left + cellWidth, top + cellHeight - 2, paint);
                }
                paint.setColor(textColor);
                paint.setTextSize(dp(15));
                float cx = left + cellWidth / 2;
                canvas.drawText(String.valueOf(day), cx, top + cellHeight * (isEdge ? 0.5f : 0.62f), paint);
                if (isEdge) {
                    paint.setTextSize(dp(10));
                    String label = key == startKey && key == endKey ? "开始/结束" : key == startKey ? "开始" : "结束";
                    canvas.drawText(label, cx, top + cellHeight * 0.85f, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getActionMasked() != MotionEvent.ACTION_UP || event.getY() < titleHeight) {
                return super.onTouchEvent(event);
            }
            int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
            int row = (int) ((event.getY() - titleHeight) / cellHeight);
            int day = row * 7 + column - firstColumn + 1;
            int key = year * 10000 + month * 100 + day;
            if (day >= 1 && day <= days && key >= minKey && key <= maxKey) {
                performClick();
                onDayTapped(year, month, day, position);
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
