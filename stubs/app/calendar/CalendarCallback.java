/* Stand-in for CalendarSelectView's callback (com.rich.library fork, not served), under the name the app imports: a tapped day, the confirmed range, and closing. */
package app.calendar;

import com.rich.library.DayTimeEntity;

public interface CalendarCallback {
    void onDaySelected(DayTimeEntity entity);

    void onRangeConfirmed(DayTimeEntity start, DayTimeEntity end);

    void close();
}
