/* Stand-in for CalendarSelectView (com.rich.library fork, not served): a day as the fork names its fields, a = day, b = 0-based month, c = year. */
package com.rich.library;

public class DayTimeEntity {
    /** Day of the month. */
    public int a;
    /** Month, 0-based. */
    public int b;
    /** Year. */
    public int c;
    /** Index of the month in the shown list, or -1. */
    public int d;
    /** Day of the month as placed in its grid, or -1. */
    public int e;

    public DayTimeEntity(int year, int month0, int day, int monthPosition, int dayPosition) {
        this.c = year;
        this.b = month0;
        this.a = day;
        this.d = monthPosition;
        this.e = dayPosition;
    }

    int key() {
        return c * 10000 + b * 100 + a;
    }
}
