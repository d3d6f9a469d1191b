package app.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 一个流程（如进件）中的页面栈，与 App.activities 分开保存，用于流程结束时一起关闭
 */
public class ActivityStack {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    /**
     * 记录页面；已记录的页面移到栈顶
     */
    public static synchronized void push(Activity activity) {
        // A null activity is ignored and leaves the list as it was.
        if (activity == null) {
            return;
        }
        removeClosed();
        // Removing before adding keeps each activity once, and a repeated push moves it to the
        // end, the top that finishCurrent closes.
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
    }

    /** 同 {@link #push(Activity)} */
    public static void add(Activity activity) {
        push(activity);
    }

    /**
     * 关闭所有记录的页面并清空
     */
    public static synchronized void finishAll() {
        // The list is cleared before any finish call, so anything that re-enters this class while
        // screens close sees an empty list and the loop works on its own copy.
        List<Activity> activities = new ArrayList<>(ACTIVITIES);
        ACTIVITIES.clear();
        for (Activity activity : activities) {
            // Screens already finishing are skipped, so finish is not called twice on them.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭并移除最后记录的、仍打开的页面
     */
    public static synchronized void finishCurrent() {
        // Screens the user already left are dropped first, so the open top screen is the one
        // closed.
        removeClosed();
        if (ACTIVITIES.isEmpty()) {
            return;
        }
        Activity activity = ACTIVITIES.remove(ACTIVITIES.size() - 1);
        activity.finish();
    }

    /** Drops screens that are finishing or destroyed, so the list holds no dead activities. */
    private static void removeClosed() {
        Iterator<Activity> iterator = ACTIVITIES.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
